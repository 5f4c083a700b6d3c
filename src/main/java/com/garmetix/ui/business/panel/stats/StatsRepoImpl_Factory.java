/*
 * Builds a StatsRepoImpl from a StatsApi and an ApiExecutor. Each get takes one of each from the
 * stored providers and hands them to newInstance, which calls the constructor in that order.
 */
package com.garmetix.ui.business.panel.stats;

import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StatsRepoImpl_Factory implements Factory<StatsRepoImpl> {
  private final Provider<StatsApi> apiProvider;

  private final Provider<ApiExecutor> executorProvider;

  private StatsRepoImpl_Factory(Provider<StatsApi> apiProvider,
      Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public StatsRepoImpl get() {
    // The api provider is queried before the executor provider, because Java evaluates arguments
    // left to right.
    return newInstance(apiProvider.get(), executorProvider.get());
  }

  public static StatsRepoImpl_Factory create(Provider<StatsApi> apiProvider,
      Provider<ApiExecutor> executorProvider) {
    return new StatsRepoImpl_Factory(apiProvider, executorProvider);
  }

  public static StatsRepoImpl newInstance(StatsApi api, ApiExecutor executor) {
    return new StatsRepoImpl(api, executor);
  }
}
