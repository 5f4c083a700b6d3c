/*
 * Supplies a BusPanelDocsApi on request. get() resolves a Retrofit from the injected provider and
 * hands it to NetworkModule.INSTANCE.provideBusPanelDocsApiService, and the static helper rejects
 * a null result.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.buspanel.BusPanelDocsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBusPanelDocsApiServiceFactory implements Factory<BusPanelDocsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideBusPanelDocsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusPanelDocsApi get() {
    return provideBusPanelDocsApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBusPanelDocsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBusPanelDocsApiServiceFactory(retrofitProvider);
  }

  public static BusPanelDocsApi provideBusPanelDocsApiService(Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here, so callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBusPanelDocsApiService(retrofit));
  }
}
