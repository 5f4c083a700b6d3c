/*
 * Supplies a BusSignupApi. get() pulls a Retrofit from the stored provider and passes it to
 * NetworkModule.INSTANCE.provideBusSignupApiService. The static helper turns a null result into an
 * exception instead of returning it.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.BusSignupApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBusSignupApiServiceFactory implements Factory<BusSignupApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideBusSignupApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusSignupApi get() {
    return provideBusSignupApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBusSignupApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBusSignupApiServiceFactory(retrofitProvider);
  }

  /**
   * This helper can be called directly with a Retrofit already in hand, bypassing the provider,
   * and it applies the same null check.
   */
  public static BusSignupApi provideBusSignupApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBusSignupApiService(retrofit));
  }
}
