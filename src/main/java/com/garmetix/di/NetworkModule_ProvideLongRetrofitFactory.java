/*
 * Builds a Retrofit through NetworkModule.INSTANCE.provideLongRetrofit from an OkHttpClient and a
 * Gson instance. get() resolves both from the stored providers on each call and passes them in
 * that order. The static helper throws if the module returns null.
 */
package com.garmetix.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLongRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private NetworkModule_ProvideLongRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Which OkHttpClient arrives here depends on the binding the graph wires into
    // okHttpClientProvider. This class only forwards it.
    return provideLongRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideLongRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideLongRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideLongRetrofit(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLongRetrofit(okHttpClient, gson));
  }
}
