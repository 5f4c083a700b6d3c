/*
 * Builds FavCatsVM instances: create wraps a FavCatsRepo provider, and each get call passes one
 * pull from it to newInstance, which calls the constructor.
 */
package com.garmetix.ui.user.favcats;

import com.garmetix.domain.repository.FavCatsRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavCatsVM_Factory implements Factory<FavCatsVM> {
  private final Provider<FavCatsRepo> repoProvider;

  private FavCatsVM_Factory(Provider<FavCatsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FavCatsVM get() {
    // The provider is queried on every call, so it decides whether the repository is shared.
    return newInstance(repoProvider.get());
  }

  public static FavCatsVM_Factory create(Provider<FavCatsRepo> repoProvider) {
    return new FavCatsVM_Factory(repoProvider);
  }

  public static FavCatsVM newInstance(FavCatsRepo repo) {
    return new FavCatsVM(repo);
  }
}
