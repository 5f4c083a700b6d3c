/*
 * Produces a BusPanelFeaturesApi for the dependency graph. get() fetches a Retrofit from the
 * provider on each call and delegates to the NetworkModule singleton's
 * provideBusPanelFeaturesApiService, whose return value is null-checked.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.buspanel.BusPanelFeaturesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBusPanelFeaturesApiServiceFactory implements Factory<BusPanelFeaturesApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideBusPanelFeaturesApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusPanelFeaturesApi get() {
    return provideBusPanelFeaturesApiService(retrofitProvider.get());
  }

  /**
   * The constructor is private, so outside this class this method is the way to get an instance.
   * It only stores the provider and resolves nothing until get() runs.
   */
  public static NetworkModule_ProvideBusPanelFeaturesApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBusPanelFeaturesApiServiceFactory(retrofitProvider);
  }

  public static BusPanelFeaturesApi provideBusPanelFeaturesApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBusPanelFeaturesApiService(retrofit));
  }
}
