/*
 * Provides BusPanelWorkTimeApi by taking a Retrofit from its provider and passing it to
 * NetworkModule.INSTANCE.providePanelWorkTimeApiService, which must not return null.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.buspanel.BusPanelWorkTimeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePanelWorkTimeApiServiceFactory implements Factory<BusPanelWorkTimeApi> {
  /**
   * Resolved only when get() runs, so creating the factory does not build a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePanelWorkTimeApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusPanelWorkTimeApi get() {
    return providePanelWorkTimeApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePanelWorkTimeApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePanelWorkTimeApiServiceFactory(retrofitProvider);
  }

  /**
   * Same path as get() minus the provider; a null module result throws NullPointerException.
   */
  public static BusPanelWorkTimeApi providePanelWorkTimeApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePanelWorkTimeApiService(retrofit));
  }
}
