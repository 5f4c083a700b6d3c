/*
 * Supplies BusPanelDocumentsRepoImpl instances to Dagger from providers of a BusPanelDocsApi, an
 * ApolloClient and an ApiExecutor. create captures the providers, get resolves all three on each
 * call, and newInstance performs the actual construction.
 */
package com.garmetix.data.repository.panel;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.buspanel.BusPanelDocsApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelDocumentsRepoImpl_Factory implements Factory<BusPanelDocumentsRepoImpl> {
  private final Provider<BusPanelDocsApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  /**
   * Private, so create is the sole way to build the factory.
   */
  private BusPanelDocumentsRepoImpl_Factory(Provider<BusPanelDocsApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelDocumentsRepoImpl get() {
    // Every call resolves the providers anew and returns a separate repository. Whether the
    // dependencies themselves are shared depends on how those providers are bound.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static BusPanelDocumentsRepoImpl_Factory create(Provider<BusPanelDocsApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new BusPanelDocumentsRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  public static BusPanelDocumentsRepoImpl newInstance(BusPanelDocsApi api, ApolloClient graphql,
      ApiExecutor executor) {
    return new BusPanelDocumentsRepoImpl(api, graphql, executor);
  }
}
