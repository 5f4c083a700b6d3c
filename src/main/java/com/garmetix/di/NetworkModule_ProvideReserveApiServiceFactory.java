/*
 * Builds ReserveApi for Dagger from a Retrofit taken out of its provider, via
 * NetworkModule.INSTANCE.provideReserveApiService, and checks that the result is non-null.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.ReserveApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideReserveApiServiceFactory implements Factory<ReserveApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideReserveApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call triggers a fresh provider lookup and module call.
   */
  @Override
  public ReserveApi get() {
    return provideReserveApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideReserveApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideReserveApiServiceFactory(retrofitProvider);
  }

  /**
   * Can be called directly with a Retrofit; throws NullPointerException if the module returns
   * null.
   */
  public static ReserveApi provideReserveApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReserveApiService(retrofit));
  }
}
