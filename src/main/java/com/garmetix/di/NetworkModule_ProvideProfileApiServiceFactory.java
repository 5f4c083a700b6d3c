/*
 * Supplies ProfileApi to Dagger, obtaining a Retrofit from the provider and delegating to
 * NetworkModule.INSTANCE.provideProfileApiService with a non-null check.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.ProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideProfileApiServiceFactory implements Factory<ProfileApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideProfileApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Looks up the Retrofit and calls the module on each call; nothing is cached in this factory.
   */
  @Override
  public ProfileApi get() {
    return provideProfileApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideProfileApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProfileApiServiceFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static ProfileApi provideProfileApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProfileApiService(retrofit));
  }
}
