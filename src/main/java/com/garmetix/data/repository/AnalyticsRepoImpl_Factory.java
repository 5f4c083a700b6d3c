/*
 * Builds AnalyticsRepoImpl objects on demand from two dependency providers, one for the EventApi
 * and one for the ApiExecutor. Callers obtain the factory through create, then each get call
 * resolves both providers and passes the results through newInstance to the repository
 * constructor.
 */
package com.garmetix.data.repository;

import com.garmetix.data.remote.api.EventApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsRepoImpl_Factory implements Factory<AnalyticsRepoImpl> {
  private final Provider<EventApi> apiProvider;

  private final Provider<ApiExecutor> executorProvider;

  private AnalyticsRepoImpl_Factory(Provider<EventApi> apiProvider,
      Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public AnalyticsRepoImpl get() {
    // Each call builds a new repository, and the API provider is resolved before the executor
    // provider.
    return newInstance(apiProvider.get(), executorProvider.get());
  }

  public static AnalyticsRepoImpl_Factory create(Provider<EventApi> apiProvider,
      Provider<ApiExecutor> executorProvider) {
    return new AnalyticsRepoImpl_Factory(apiProvider, executorProvider);
  }

  public static AnalyticsRepoImpl newInstance(EventApi api, ApiExecutor executor) {
    return new AnalyticsRepoImpl(api, executor);
  }
}
