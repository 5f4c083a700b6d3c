/*
 * Builds BusPanelDetailApi for Dagger: get() pulls a Retrofit from the stored provider, hands it
 * to NetworkModule.INSTANCE.providePanelDetailApiService, and rejects a null result.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.buspanel.BusPanelDetailApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePanelDetailApiServiceFactory implements Factory<BusPanelDetailApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePanelDetailApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusPanelDetailApi get() {
    return providePanelDetailApiService(retrofitProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain an instance; the provider is not
   * queried until get() runs.
   */
  public static NetworkModule_ProvidePanelDetailApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePanelDetailApiServiceFactory(retrofitProvider);
  }

  /**
   * Also callable directly with a ready Retrofit; a null from the module raises
   * NullPointerException.
   */
  public static BusPanelDetailApi providePanelDetailApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePanelDetailApiService(retrofit));
  }
}
