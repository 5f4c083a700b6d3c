/*
 * Supplies BusPanelCommentsRepoImpl instances to Dagger from four providers: an AuthStore, a
 * BusPanelCommentsApi, an ApolloClient and an ApiExecutor. create wraps the providers once. Every
 * get then draws a value from each and passes them through newInstance to the repository
 * constructor.
 */
package com.garmetix.data.repository.panel;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.datastore.AuthStore;
import com.garmetix.data.remote.api.buspanel.BusPanelCommentsApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelCommentsRepoImpl_Factory implements Factory<BusPanelCommentsRepoImpl> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<BusPanelCommentsApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private BusPanelCommentsRepoImpl_Factory(Provider<AuthStore> authStoreProvider,
      Provider<BusPanelCommentsApi> apiProvider, Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider) {
    this.authStoreProvider = authStoreProvider;
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelCommentsRepoImpl get() {
    // Argument order must match the constructor: auth store, api, client, executor. All four types
    // differ, so a swap fails to compile rather than miswiring. Each call builds a fresh
    // repository.
    return newInstance(authStoreProvider.get(), apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static BusPanelCommentsRepoImpl_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<BusPanelCommentsApi> apiProvider, Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider) {
    return new BusPanelCommentsRepoImpl_Factory(authStoreProvider, apiProvider, graphqlProvider, executorProvider);
  }

  /**
   * Lets code outside the graph build the repository with dependencies it already holds, skipping
   * the providers.
   */
  public static BusPanelCommentsRepoImpl newInstance(AuthStore authStore,
      BusPanelCommentsApi api, ApolloClient graphql, ApiExecutor executor) {
    return new BusPanelCommentsRepoImpl(authStore, api, graphql, executor);
  }
}
