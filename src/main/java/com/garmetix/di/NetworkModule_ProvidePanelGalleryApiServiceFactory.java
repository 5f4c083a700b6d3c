/*
 * Provides BusPanelGalleryApi by passing a Retrofit from its provider to
 * NetworkModule.INSTANCE.providePanelGalleryApiService and checking the outcome for null.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.buspanel.BusPanelGalleryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePanelGalleryApiServiceFactory implements Factory<BusPanelGalleryApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePanelGalleryApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No caching here: each call asks the provider for a Retrofit and invokes the module method
   * again.
   */
  @Override
  public BusPanelGalleryApi get() {
    return providePanelGalleryApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePanelGalleryApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePanelGalleryApiServiceFactory(retrofitProvider);
  }

  /**
   * Fails with NullPointerException when the module hands back null instead of an API instance.
   */
  public static BusPanelGalleryApi providePanelGalleryApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePanelGalleryApiService(retrofit));
  }
}
