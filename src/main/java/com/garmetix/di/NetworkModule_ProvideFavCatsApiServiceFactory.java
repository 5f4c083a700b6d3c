/*
 * Supplies a FavCatsApi. get() resolves a Retrofit from the provider and passes it to the
 * NetworkModule singleton's provideFavCatsApiService, whose result is null-checked before it is
 * handed back.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.FavCatsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFavCatsApiServiceFactory implements Factory<FavCatsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideFavCatsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavCatsApi get() {
    // Each call repeats the provider lookup and the module call, because this class stores only
    // the provider, never the built service.
    return provideFavCatsApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFavCatsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFavCatsApiServiceFactory(retrofitProvider);
  }

  public static FavCatsApi provideFavCatsApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFavCatsApiService(retrofit));
  }
}
