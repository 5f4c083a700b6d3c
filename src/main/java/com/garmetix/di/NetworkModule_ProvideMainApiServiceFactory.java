/*
 * Supplies a MainApi. get() asks the stored provider for a Retrofit and passes it to the
 * NetworkModule singleton's provideMainApiService, and a null result is turned into an exception
 * instead of being returned.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMainApiServiceFactory implements Factory<MainApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideMainApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApi get() {
    // Each call repeats the lookup and the module call, because only the provider is kept.
    return provideMainApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMainApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMainApiServiceFactory(retrofitProvider);
  }

  public static MainApi provideMainApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMainApiService(retrofit));
  }
}
