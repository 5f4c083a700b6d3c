/*
 * Yields an EventApi on demand. get() obtains a Retrofit from the injected provider and delegates
 * to NetworkModule.INSTANCE.provideEventApiService, and checkNotNullFromProvides rejects a null
 * return.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.EventApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEventApiServiceFactory implements Factory<EventApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideEventApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventApi get() {
    return provideEventApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideEventApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEventApiServiceFactory(retrofitProvider);
  }

  /**
   * A null from the module method surfaces here as a NullPointerException, not at a later use of
   * the service.
   */
  public static EventApi provideEventApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEventApiService(retrofit));
  }
}
