/*
 * Supplies the OkHttp Interceptor binding from an AuthStore. get() resolves the AuthStore through
 * the stored provider and passes it to NetworkModule.INSTANCE.provideHeaderInterceptor, and a null
 * result becomes an exception.
 */
package com.garmetix.di;

import com.garmetix.data.datastore.AuthStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideHeaderInterceptorFactory implements Factory<Interceptor> {
  private final Provider<AuthStore> authStoreProvider;

  private NetworkModule_ProvideHeaderInterceptorFactory(Provider<AuthStore> authStoreProvider) {
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public Interceptor get() {
    // The AuthStore is looked up on every get() call, so each call may build a fresh interceptor
    // around the store the provider returns.
    return provideHeaderInterceptor(authStoreProvider.get());
  }

  public static NetworkModule_ProvideHeaderInterceptorFactory create(
      Provider<AuthStore> authStoreProvider) {
    return new NetworkModule_ProvideHeaderInterceptorFactory(authStoreProvider);
  }

  public static Interceptor provideHeaderInterceptor(AuthStore authStore) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHeaderInterceptor(authStore));
  }
}
