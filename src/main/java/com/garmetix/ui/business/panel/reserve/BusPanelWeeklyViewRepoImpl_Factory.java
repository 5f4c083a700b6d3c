/*
 * Builds BusPanelWeeklyViewRepoImpl for Dagger from an Apollo GraphQL client provider and an
 * ApiExecutor provider. Unlike the booking repository factory, it takes no BusPanelReserveApi.
 */
package com.garmetix.ui.business.panel.reserve;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelWeeklyViewRepoImpl_Factory implements Factory<BusPanelWeeklyViewRepoImpl> {
  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private BusPanelWeeklyViewRepoImpl_Factory(Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider) {
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelWeeklyViewRepoImpl get() {
    // Resolves both providers on each call, the client first and then the executor, matching
    // newInstance's parameter order. It returns a new repository every time.
    return newInstance(graphqlProvider.get(), executorProvider.get());
  }

  public static BusPanelWeeklyViewRepoImpl_Factory create(Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider) {
    return new BusPanelWeeklyViewRepoImpl_Factory(graphqlProvider, executorProvider);
  }

  /**
   * Can be called directly once both dependencies are already resolved.
   */
  public static BusPanelWeeklyViewRepoImpl newInstance(ApolloClient graphql, ApiExecutor executor) {
    return new BusPanelWeeklyViewRepoImpl(graphql, executor);
  }
}
