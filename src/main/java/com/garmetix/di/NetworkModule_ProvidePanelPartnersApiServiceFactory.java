/*
 * Resolves BusPanelPartnersApi for injection: get() fetches a Retrofit from its provider and
 * routes it through NetworkModule.INSTANCE.providePanelPartnersApiService, refusing a null result.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.buspanel.BusPanelPartnersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePanelPartnersApiServiceFactory implements Factory<BusPanelPartnersApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePanelPartnersApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Calls the provider and the module method each time, so two calls can yield two different API
   * objects unless the provider or module reuses them.
   */
  @Override
  public BusPanelPartnersApi get() {
    return providePanelPartnersApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePanelPartnersApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePanelPartnersApiServiceFactory(retrofitProvider);
  }

  /**
   * A null from the module raises NullPointerException here.
   */
  public static BusPanelPartnersApi providePanelPartnersApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePanelPartnersApiService(retrofit));
  }
}
