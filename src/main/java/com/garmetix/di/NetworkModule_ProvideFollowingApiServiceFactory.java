/*
 * Supplies a FollowingsApi to the dependency graph. get() fetches a Retrofit from the stored
 * provider and hands it to NetworkModule.INSTANCE.provideFollowingApiService, and a null result is
 * rejected by the static helper.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.FollowingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFollowingApiServiceFactory implements Factory<FollowingsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideFollowingApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FollowingsApi get() {
    return provideFollowingApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFollowingApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFollowingApiServiceFactory(retrofitProvider);
  }

  /**
   * The method name uses the singular form while the returned type is FollowingsApi. Both must
   * stay matched to the module method being called.
   */
  public static FollowingsApi provideFollowingApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFollowingApiService(retrofit));
  }
}
