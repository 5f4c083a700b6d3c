/*
 * Hands ReportApi to injection sites by passing a provider-supplied Retrofit to
 * NetworkModule.INSTANCE.provideReportApiService and rejecting a null result.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.ReportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideReportApiServiceFactory implements Factory<ReportApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideReportApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportApi get() {
    return provideReportApiService(retrofitProvider.get());
  }

  /**
   * The private constructor leaves this as the sole way to build the factory; the provider is only
   * stored here.
   */
  public static NetworkModule_ProvideReportApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideReportApiServiceFactory(retrofitProvider);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static ReportApi provideReportApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReportApiService(retrofit));
  }
}
