/*
 * Supplies a CommentsApi to the dependency graph. Each get() call asks the provider for a Retrofit
 * and forwards it to the module singleton's provideCommentsApiService, and the result must be
 * non-null.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.CommentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCommentsApiServiceFactory implements Factory<CommentsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideCommentsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentsApi get() {
    // No instance is kept here. Two calls mean two provider lookups and two module calls, unless
    // the provider or graph reuses objects.
    return provideCommentsApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCommentsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCommentsApiServiceFactory(retrofitProvider);
  }

  public static CommentsApi provideCommentsApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCommentsApiService(retrofit));
  }
}
