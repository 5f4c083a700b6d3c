/*
 * Builds a Retrofit through NetworkModule.INSTANCE.provideNormalRetrofit from an OkHttpClient and
 * a Gson converter source. get() resolves both dependencies from their providers on every call and
 * forwards them in that order. A null result from the module is rejected with an exception.
 */
package com.garmetix.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNormalRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private NetworkModule_ProvideNormalRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The HTTP client is resolved before Gson, and both come from whatever bindings the graph
    // supplies to these providers.
    return provideNormalRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideNormalRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideNormalRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideNormalRetrofit(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNormalRetrofit(okHttpClient, gson));
  }
}
