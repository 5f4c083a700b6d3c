/*
 * Supplies BusPanelPartnersRepoImo instances to Dagger from providers of a BusPanelPartnersApi, an
 * ApolloClient and an ApiExecutor. The providers are fixed through create. Every get draws one
 * value from each and passes them via newInstance to the BusPanelPartnersRepoImo constructor.
 */
package com.garmetix.data.repository.panel;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.buspanel.BusPanelPartnersApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Typed against BusPanelPartnersRepoImo, so the graph resolves that exact class through this
 * factory.
 */
public final class BusPanelPartnersRepoImo_Factory implements Factory<BusPanelPartnersRepoImo> {
  private final Provider<BusPanelPartnersApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private BusPanelPartnersRepoImo_Factory(Provider<BusPanelPartnersApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelPartnersRepoImo get() {
    // Provider reads happen on every call, so each result is a new repository object.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static BusPanelPartnersRepoImo_Factory create(
      Provider<BusPanelPartnersApi> apiProvider, Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider) {
    return new BusPanelPartnersRepoImo_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  public static BusPanelPartnersRepoImo newInstance(BusPanelPartnersApi api,
      ApolloClient graphql, ApiExecutor executor) {
    return new BusPanelPartnersRepoImo(api, graphql, executor);
  }
}
