/*
 * Supplies BusPanelCommentsApi to Dagger by resolving a Retrofit from the held provider and
 * passing it to NetworkModule.INSTANCE.providePanelCommentsApiService, with a non-null check on
 * the result.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.buspanel.BusPanelCommentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePanelCommentsApiServiceFactory implements Factory<BusPanelCommentsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePanelCommentsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves the Retrofit again on every call and keeps no result, so any reuse of the API object
   * comes from what the provider and module return.
   */
  @Override
  public BusPanelCommentsApi get() {
    return providePanelCommentsApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePanelCommentsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePanelCommentsApiServiceFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static BusPanelCommentsApi providePanelCommentsApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePanelCommentsApiService(retrofit));
  }
}
