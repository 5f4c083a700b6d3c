/*
 * Supplies SplashRepoImpl instances built from a single MainApi provider.
 */
package com.garmetix.data.repository;

import com.garmetix.data.remote.api.MainApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashRepoImpl_Factory implements Factory<SplashRepoImpl> {
  private final Provider<MainApi> apiProvider;

  private SplashRepoImpl_Factory(Provider<MainApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SplashRepoImpl get() {
    // Resolves the MainApi anew on each call and wraps it in a fresh repository, with no caching
    // in this factory.
    return newInstance(apiProvider.get());
  }

  public static SplashRepoImpl_Factory create(Provider<MainApi> apiProvider) {
    return new SplashRepoImpl_Factory(apiProvider);
  }

  public static SplashRepoImpl newInstance(MainApi api) {
    return new SplashRepoImpl(api);
  }
}
