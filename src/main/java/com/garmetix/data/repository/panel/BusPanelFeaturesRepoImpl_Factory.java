/*
 * Supplies BusPanelFeaturesRepoImpl instances to Dagger, built from a BusPanelFeaturesApi, an
 * ApolloClient and an ApiExecutor. Its providers are fixed at create time. Each get asks them for
 * values in the order api, client, executor and passes those to newInstance.
 */
package com.garmetix.data.repository.panel;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.buspanel.BusPanelFeaturesApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelFeaturesRepoImpl_Factory implements Factory<BusPanelFeaturesRepoImpl> {
  /**
   * Held for the factory's lifetime and queried on each get.
   */
  private final Provider<BusPanelFeaturesApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private BusPanelFeaturesRepoImpl_Factory(Provider<BusPanelFeaturesApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelFeaturesRepoImpl get() {
    // Nothing is cached here, so two get calls give two different repository objects.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static BusPanelFeaturesRepoImpl_Factory create(Provider<BusPanelFeaturesApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new BusPanelFeaturesRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  /**
   * Static, so callers can construct the repository without any providers.
   */
  public static BusPanelFeaturesRepoImpl newInstance(BusPanelFeaturesApi api, ApolloClient graphql,
      ApiExecutor executor) {
    return new BusPanelFeaturesRepoImpl(api, graphql, executor);
  }
}
