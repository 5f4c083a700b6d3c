/*
 * Supplies BusPanelMainRepoImpl instances to Dagger from providers of a BusPanelMainApi, an
 * ApolloClient and an ApiExecutor. create keeps the providers. Each get resolves them and routes
 * the values through newInstance into the repository constructor.
 */
package com.garmetix.data.repository.panel;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.buspanel.BusPanelMainApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelMainRepoImpl_Factory implements Factory<BusPanelMainRepoImpl> {
  private final Provider<BusPanelMainApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private BusPanelMainRepoImpl_Factory(Provider<BusPanelMainApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelMainRepoImpl get() {
    // Each call yields a new repository. The api value is taken before the client and executor, in
    // constructor order.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static BusPanelMainRepoImpl_Factory create(Provider<BusPanelMainApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new BusPanelMainRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  /**
   * Same construction path as get, for callers that already hold the three dependencies.
   */
  public static BusPanelMainRepoImpl newInstance(BusPanelMainApi api, ApolloClient graphql,
      ApiExecutor executor) {
    return new BusPanelMainRepoImpl(api, graphql, executor);
  }
}
