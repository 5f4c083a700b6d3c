/*
 * Supplies ApiExecutor objects to a Dagger dependency graph, asking the AuthStore provider for its
 * value at each get call.
 */
package com.garmetix.utils;

import com.garmetix.data.datastore.AuthStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiExecutor_Factory implements Factory<ApiExecutor> {
  private final Provider<AuthStore> authStoreProvider;

  /**
   * Private, so instances come only through create.
   */
  private ApiExecutor_Factory(Provider<AuthStore> authStoreProvider) {
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public ApiExecutor get() {
    // Every call builds a new ApiExecutor.
    return newInstance(authStoreProvider.get());
  }

  public static ApiExecutor_Factory create(Provider<AuthStore> authStoreProvider) {
    return new ApiExecutor_Factory(authStoreProvider);
  }

  /**
   * Builds directly from a ready AuthStore.
   */
  public static ApiExecutor newInstance(AuthStore authStore) {
    return new ApiExecutor(authStore);
  }
}
