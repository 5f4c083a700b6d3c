/*
 * Supplies BusPanelDetailRepoImpl instances to Dagger, built from a BusPanelDetailApi, an
 * ApolloClient and an ApiExecutor. The graph stores the three providers via create. Each get reads
 * them and delegates construction to newInstance.
 */
package com.garmetix.data.repository.panel;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.buspanel.BusPanelDetailApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelDetailRepoImpl_Factory implements Factory<BusPanelDetailRepoImpl> {
  private final Provider<BusPanelDetailApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private BusPanelDetailRepoImpl_Factory(Provider<BusPanelDetailApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelDetailRepoImpl get() {
    // Unlike the appointments factory, the api comes first here, then the client and executor,
    // following this repository's constructor.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  /**
   * There are no null checks, so a null provider only surfaces as a NullPointerException when get
   * runs.
   */
  public static BusPanelDetailRepoImpl_Factory create(Provider<BusPanelDetailApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new BusPanelDetailRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  public static BusPanelDetailRepoImpl newInstance(BusPanelDetailApi api, ApolloClient graphql,
      ApiExecutor executor) {
    return new BusPanelDetailRepoImpl(api, graphql, executor);
  }
}
