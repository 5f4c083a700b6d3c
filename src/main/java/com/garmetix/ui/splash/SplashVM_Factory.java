/*
 * Builds SplashVM instances from two providers, a LoginStore and a SplashRepo. Each get call
 * passes one fresh pull from each provider to newInstance, which calls the constructor.
 */
package com.garmetix.ui.splash;

import com.garmetix.data.datastore.LoginStore;
import com.garmetix.domain.repository.SplashRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashVM_Factory implements Factory<SplashVM> {
  private final Provider<LoginStore> baseStoreProvider;

  private final Provider<SplashRepo> repoProvider;

  private SplashVM_Factory(Provider<LoginStore> baseStoreProvider,
      Provider<SplashRepo> repoProvider) {
    this.baseStoreProvider = baseStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public SplashVM get() {
    // Both providers are queried on every call, so each one decides whether its value is shared.
    return newInstance(baseStoreProvider.get(), repoProvider.get());
  }

  public static SplashVM_Factory create(Provider<LoginStore> baseStoreProvider,
      Provider<SplashRepo> repoProvider) {
    return new SplashVM_Factory(baseStoreProvider, repoProvider);
  }

  /**
   * Argument order follows the SplashVM constructor: store first, repository second.
   */
  public static SplashVM newInstance(LoginStore baseStore, SplashRepo repo) {
    return new SplashVM(baseStore, repo);
  }
}
