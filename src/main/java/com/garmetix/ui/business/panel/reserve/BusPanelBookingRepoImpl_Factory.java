/*
 * Builds BusPanelBookingRepoImpl for Dagger from three providers: an Apollo GraphQL client, the
 * BusPanelReserveApi and an ApiExecutor. create stores them, and each get resolves all three and
 * passes them to newInstance in the constructor's parameter order.
 */
package com.garmetix.ui.business.panel.reserve;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.buspanel.BusPanelReserveApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelBookingRepoImpl_Factory implements Factory<BusPanelBookingRepoImpl> {
  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<BusPanelReserveApi> apiProvider;

  private final Provider<ApiExecutor> executorProvider;

  private BusPanelBookingRepoImpl_Factory(Provider<ApolloClient> graphqlProvider,
      Provider<BusPanelReserveApi> apiProvider, Provider<ApiExecutor> executorProvider) {
    this.graphqlProvider = graphqlProvider;
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelBookingRepoImpl get() {
    // Resolves the providers on every call, so each get returns a new repository object even when
    // the dependencies themselves are shared.
    return newInstance(graphqlProvider.get(), apiProvider.get(), executorProvider.get());
  }

  public static BusPanelBookingRepoImpl_Factory create(Provider<ApolloClient> graphqlProvider,
      Provider<BusPanelReserveApi> apiProvider, Provider<ApiExecutor> executorProvider) {
    return new BusPanelBookingRepoImpl_Factory(graphqlProvider, apiProvider, executorProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers holding them can build the repository
   * without any provider, just as get does after resolving.
   */
  public static BusPanelBookingRepoImpl newInstance(ApolloClient graphql,
      BusPanelReserveApi api, ApiExecutor executor) {
    return new BusPanelBookingRepoImpl(graphql, api, executor);
  }
}
