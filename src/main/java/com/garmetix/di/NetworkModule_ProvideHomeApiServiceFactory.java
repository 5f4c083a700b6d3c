/*
 * Supplies a HomeApi. get() asks the provider for a Retrofit and delegates to the NetworkModule
 * singleton's provideHomeApiService, and the static helper guarantees that the returned service is
 * never null.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideHomeApiServiceFactory implements Factory<HomeApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideHomeApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    return provideHomeApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideHomeApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideHomeApiServiceFactory(retrofitProvider);
  }

  /**
   * This method can be called directly with a Retrofit and skips the provider. The null check
   * still applies.
   */
  public static HomeApi provideHomeApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHomeApiService(retrofit));
  }
}
