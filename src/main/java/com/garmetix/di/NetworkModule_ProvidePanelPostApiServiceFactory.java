/*
 * Hands out BusPanelPostApi by feeding a provider-supplied Retrofit into
 * NetworkModule.INSTANCE.providePanelPostApiService and checking the returned object is non-null.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.buspanel.BusPanelPostApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePanelPostApiServiceFactory implements Factory<BusPanelPostApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePanelPostApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusPanelPostApi get() {
    return providePanelPostApiService(retrofitProvider.get());
  }

  /**
   * Only entry point for building this factory, since the constructor is private; the provider is
   * stored, not called.
   */
  public static NetworkModule_ProvidePanelPostApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePanelPostApiServiceFactory(retrofitProvider);
  }

  /**
   * Usable without a provider; throws NullPointerException on a null module result.
   */
  public static BusPanelPostApi providePanelPostApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePanelPostApiService(retrofit));
  }
}
