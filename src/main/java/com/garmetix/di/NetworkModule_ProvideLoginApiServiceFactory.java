/*
 * Supplies a LoginApi to the dependency graph. get() fetches a Retrofit from the provider and
 * delegates to NetworkModule.INSTANCE.provideLoginApiService, and the returned service is
 * null-checked.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLoginApiServiceFactory implements Factory<LoginApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideLoginApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    return provideLoginApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLoginApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLoginApiServiceFactory(retrofitProvider);
  }

  /**
   * A null from the module method throws here, so a LoginApi consumer never receives null.
   */
  public static LoginApi provideLoginApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoginApiService(retrofit));
  }
}
