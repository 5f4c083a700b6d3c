/*
 * Supplies BusPanelReserveApi through Dagger, getting a Retrofit from its provider and delegating
 * to NetworkModule.INSTANCE.providePanelReserveApiService with a null guard.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.buspanel.BusPanelReserveApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePanelReserveApiServiceFactory implements Factory<BusPanelReserveApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePanelReserveApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Every call repeats the provider lookup and the module call; this factory stores nothing but
   * the provider.
   */
  @Override
  public BusPanelReserveApi get() {
    return providePanelReserveApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePanelReserveApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePanelReserveApiServiceFactory(retrofitProvider);
  }

  /**
   * A null return from the module surfaces as NullPointerException.
   */
  public static BusPanelReserveApi providePanelReserveApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePanelReserveApiService(retrofit));
  }
}
