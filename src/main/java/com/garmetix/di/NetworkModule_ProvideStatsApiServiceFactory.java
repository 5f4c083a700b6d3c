/*
 * Supplies StatsApi by resolving a Retrofit from the provider and passing it to
 * NetworkModule.INSTANCE.provideStatsApiService, which must not return null.
 */
package com.garmetix.di;

import com.garmetix.ui.business.panel.stats.StatsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideStatsApiServiceFactory implements Factory<StatsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideStatsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Repeats the lookup and the module call each time; no instance is kept.
   */
  @Override
  public StatsApi get() {
    return provideStatsApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideStatsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideStatsApiServiceFactory(retrofitProvider);
  }

  /**
   * A null from the module raises NullPointerException.
   */
  public static StatsApi provideStatsApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStatsApiService(retrofit));
  }
}
