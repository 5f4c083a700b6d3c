/*
 * Builds the OkHttpClient that the module's provideLongOkHttpClient returns, from two inputs: a
 * plain OkHttp Interceptor and an AnalyticsInterceptor. get() resolves both through their stored
 * providers and passes them, in that order, to the NetworkModule singleton.
 * checkNotNullFromProvides rejects a null client.
 */
package com.garmetix.di;

import com.garmetix.analytics.AnalyticsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideLongOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<AnalyticsInterceptor> analyticsInterceptorProvider;

  private NetworkModule_ProvideLongOkHttpClientFactory(
      Provider<Interceptor> headerInterceptorProvider,
      Provider<AnalyticsInterceptor> analyticsInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.analyticsInterceptorProvider = analyticsInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The header interceptor is resolved before the analytics one, because Java evaluates
    // arguments left to right. Both are fetched again on every call, since nothing is stored.
    return provideLongOkHttpClient(headerInterceptorProvider.get(), analyticsInterceptorProvider.get());
  }

  public static NetworkModule_ProvideLongOkHttpClientFactory create(
      Provider<Interceptor> headerInterceptorProvider,
      Provider<AnalyticsInterceptor> analyticsInterceptorProvider) {
    return new NetworkModule_ProvideLongOkHttpClientFactory(headerInterceptorProvider, analyticsInterceptorProvider);
  }

  /**
   * The parameter order must match NetworkModule.provideLongOkHttpClient. The two interceptors
   * have different types, so swapping them would not compile rather than silently mix them up.
   */
  public static OkHttpClient provideLongOkHttpClient(Interceptor headerInterceptor,
      AnalyticsInterceptor analyticsInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLongOkHttpClient(headerInterceptor, analyticsInterceptor));
  }
}
