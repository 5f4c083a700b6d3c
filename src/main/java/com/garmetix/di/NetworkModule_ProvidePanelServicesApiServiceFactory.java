/*
 * Creates BusPanelServiceApi for injection: a Retrofit from the held provider goes to
 * NetworkModule.INSTANCE.providePanelServicesApiService and the result is checked for null.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.buspanel.BusPanelServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePanelServicesApiServiceFactory implements Factory<BusPanelServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePanelServicesApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit is fetched here on each call rather than once, so instance reuse comes only from
   * the provider or module.
   */
  @Override
  public BusPanelServiceApi get() {
    return providePanelServicesApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePanelServicesApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePanelServicesApiServiceFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static BusPanelServiceApi providePanelServicesApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePanelServicesApiService(retrofit));
  }
}
