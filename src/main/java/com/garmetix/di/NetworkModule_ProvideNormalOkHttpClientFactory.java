/*
 * Builds the OkHttpClient returned by the module's provideNormalOkHttpClient. It takes two inputs,
 * a general OkHttp Interceptor and an AnalyticsInterceptor, each resolved from its own stored
 * provider. get() passes them in that order to the NetworkModule singleton.
 * checkNotNullFromProvides turns a null client into a NullPointerException.
 */
package com.garmetix.di;

import com.garmetix.analytics.AnalyticsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideNormalOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<AnalyticsInterceptor> analyticsInterceptorProvider;

  private NetworkModule_ProvideNormalOkHttpClientFactory(
      Provider<Interceptor> headerInterceptorProvider,
      Provider<AnalyticsInterceptor> analyticsInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.analyticsInterceptorProvider = analyticsInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both interceptors are fetched again on each call, header first and analytics second. This
    // class keeps no client between calls.
    return provideNormalOkHttpClient(headerInterceptorProvider.get(), analyticsInterceptorProvider.get());
  }

  public static NetworkModule_ProvideNormalOkHttpClientFactory create(
      Provider<Interceptor> headerInterceptorProvider,
      Provider<AnalyticsInterceptor> analyticsInterceptorProvider) {
    return new NetworkModule_ProvideNormalOkHttpClientFactory(headerInterceptorProvider, analyticsInterceptorProvider);
  }

  /**
   * The arguments go straight to NetworkModule.provideNormalOkHttpClient in the same order.
   * Callers holding both interceptors can use this helper without any providers.
   */
  public static OkHttpClient provideNormalOkHttpClient(Interceptor headerInterceptor,
      AnalyticsInterceptor analyticsInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNormalOkHttpClient(headerInterceptor, analyticsInterceptor));
  }
}
