/*
 * Produces a Retrofit from NetworkModule.INSTANCE.provideShortRetrofit, fed with an OkHttpClient
 * and a Gson that get() resolves from two providers; a null Retrofit is rejected.
 */
package com.garmetix.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideShortRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private NetworkModule_ProvideShortRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Java evaluates arguments left to right, so the client provider is queried before the Gson
   * provider, each once per call.
   */
  @Override
  public Retrofit get() {
    return provideShortRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideShortRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideShortRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static Retrofit provideShortRetrofit(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideShortRetrofit(okHttpClient, gson));
  }
}
