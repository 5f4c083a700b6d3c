/*
 * Supplies BusPanelWorkingHoursRepoImpl instances to Dagger from providers of a
 * BusPanelWorkTimeApi, an ApolloClient and an ApiExecutor. create keeps the providers. get reads
 * each one on every call and delegates construction to newInstance.
 */
package com.garmetix.data.repository.panel;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.buspanel.BusPanelWorkTimeApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelWorkingHoursRepoImpl_Factory implements Factory<BusPanelWorkingHoursRepoImpl> {
  /**
   * Typed as BusPanelWorkTimeApi, the type the repository constructor takes for its api argument.
   */
  private final Provider<BusPanelWorkTimeApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private BusPanelWorkingHoursRepoImpl_Factory(Provider<BusPanelWorkTimeApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelWorkingHoursRepoImpl get() {
    // Each call returns a distinct repository, with the api resolved before the client and
    // executor.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static BusPanelWorkingHoursRepoImpl_Factory create(
      Provider<BusPanelWorkTimeApi> apiProvider, Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider) {
    return new BusPanelWorkingHoursRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand.
   */
  public static BusPanelWorkingHoursRepoImpl newInstance(BusPanelWorkTimeApi api,
      ApolloClient graphql, ApiExecutor executor) {
    return new BusPanelWorkingHoursRepoImpl(api, graphql, executor);
  }
}
