/*
 * Supplies a BusDetailApi to the dependency graph. get() asks the stored provider for a Retrofit
 * and passes it to the provideBusDetailApiService method of the NetworkModule singleton. The
 * result is null-checked before it is returned.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.BusDetailApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBusDetailApiServiceFactory implements Factory<BusDetailApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideBusDetailApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusDetailApi get() {
    // Nothing is cached in this class, so every call fetches a Retrofit again and builds the
    // service again through the module.
    return provideBusDetailApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBusDetailApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBusDetailApiServiceFactory(retrofitProvider);
  }

  public static BusDetailApi provideBusDetailApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBusDetailApiService(retrofit));
  }
}
