/*
 * Produces an InboxApi for the dependency graph. get() resolves a Retrofit from the stored
 * provider and passes it to NetworkModule.INSTANCE.provideInboxApiService, and a null return is
 * rejected.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.InboxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideInboxApiServiceFactory implements Factory<InboxApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideInboxApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InboxApi get() {
    // No result is cached. Every call performs a fresh provider lookup and module call.
    return provideInboxApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideInboxApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInboxApiServiceFactory(retrofitProvider);
  }

  public static InboxApi provideInboxApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInboxApiService(retrofit));
  }
}
