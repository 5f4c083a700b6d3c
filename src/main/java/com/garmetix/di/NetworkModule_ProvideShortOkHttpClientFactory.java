/*
 * Supplies an OkHttpClient built by NetworkModule.INSTANCE.provideShortOkHttpClient from an
 * AnalyticsInterceptor that get() pulls from its provider; a null client is rejected.
 */
package com.garmetix.di;

import com.garmetix.analytics.AnalyticsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideShortOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AnalyticsInterceptor> analyticsInterceptorProvider;

  private NetworkModule_ProvideShortOkHttpClientFactory(
      Provider<AnalyticsInterceptor> analyticsInterceptorProvider) {
    this.analyticsInterceptorProvider = analyticsInterceptorProvider;
  }

  /**
   * Asks for the interceptor and builds a client on every call, so sharing one client depends on
   * the provider or module.
   */
  @Override
  public OkHttpClient get() {
    return provideShortOkHttpClient(analyticsInterceptorProvider.get());
  }

  public static NetworkModule_ProvideShortOkHttpClientFactory create(
      Provider<AnalyticsInterceptor> analyticsInterceptorProvider) {
    return new NetworkModule_ProvideShortOkHttpClientFactory(analyticsInterceptorProvider);
  }

  /**
   * NullPointerException is thrown if the module returns no client.
   */
  public static OkHttpClient provideShortOkHttpClient(AnalyticsInterceptor analyticsInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideShortOkHttpClient(analyticsInterceptor));
  }
}
