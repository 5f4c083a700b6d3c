/*
 * Produces BusPanelMainApi on demand, taking a Retrofit from the injected provider and delegating
 * creation to NetworkModule.INSTANCE.providePanelMainApiService.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.buspanel.BusPanelMainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePanelMainApiServiceFactory implements Factory<BusPanelMainApi> {
  /**
   * Held unresolved; the Retrofit is looked up only inside get(), never at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePanelMainApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusPanelMainApi get() {
    return providePanelMainApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePanelMainApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePanelMainApiServiceFactory(retrofitProvider);
  }

  /**
   * The null check turns a null from the module into an immediate NullPointerException rather than
   * a later failure at the injection site.
   */
  public static BusPanelMainApi providePanelMainApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePanelMainApiService(retrofit));
  }
}
