/*
 * Supplies BusPanelServicesRepoImpl instances to Dagger from providers of a BusPanelServiceApi, an
 * ApolloClient and an ApiExecutor. create holds the providers. Each get resolves all three and
 * passes them through newInstance to the repository constructor.
 */
package com.garmetix.data.repository.panel;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.buspanel.BusPanelServiceApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelServicesRepoImpl_Factory implements Factory<BusPanelServicesRepoImpl> {
  private final Provider<BusPanelServiceApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private BusPanelServicesRepoImpl_Factory(Provider<BusPanelServiceApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelServicesRepoImpl get() {
    // Values are resolved fresh per call in constructor order: api, client, executor. This factory
    // never reuses a returned repository.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  /**
   * Performs no validation, so a null provider fails only at the first get.
   */
  public static BusPanelServicesRepoImpl_Factory create(
      Provider<BusPanelServiceApi> apiProvider, Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider) {
    return new BusPanelServicesRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  public static BusPanelServicesRepoImpl newInstance(BusPanelServiceApi api,
      ApolloClient graphql, ApiExecutor executor) {
    return new BusPanelServicesRepoImpl(api, graphql, executor);
  }
}
