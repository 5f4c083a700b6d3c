/*
 * Supplies BusPanelPostRepoImpl instances to Dagger from providers of a BusPanelPostApi, an
 * ApolloClient and an ApiExecutor. After create stores the providers, each get resolves them in
 * api, client, executor order and delegates to newInstance.
 */
package com.garmetix.data.repository.panel;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.buspanel.BusPanelPostApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelPostRepoImpl_Factory implements Factory<BusPanelPostRepoImpl> {
  private final Provider<BusPanelPostApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  /**
   * Private, so the factory is reached only through create.
   */
  private BusPanelPostRepoImpl_Factory(Provider<BusPanelPostApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelPostRepoImpl get() {
    // No instance is kept, so repeated calls build separate repositories.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static BusPanelPostRepoImpl_Factory create(Provider<BusPanelPostApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new BusPanelPostRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  /**
   * Builds the repository straight from the given values, bypassing the providers. get uses the
   * same path.
   */
  public static BusPanelPostRepoImpl newInstance(BusPanelPostApi api, ApolloClient graphql,
      ApiExecutor executor) {
    return new BusPanelPostRepoImpl(api, graphql, executor);
  }
}
