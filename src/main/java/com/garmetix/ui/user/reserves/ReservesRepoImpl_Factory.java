/*
 * Supplies ReservesRepoImpl objects to Dagger, combining an ApolloClient GraphQL client provider
 * and an ApiExecutor provider that create stores.
 */
package com.garmetix.ui.user.reserves;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReservesRepoImpl_Factory implements Factory<ReservesRepoImpl> {
  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private ReservesRepoImpl_Factory(Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider) {
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ReservesRepoImpl get() {
    // The GraphQL client is fetched before the executor, and both go into a new ReservesRepoImpl
    // on every call; this factory caches neither.
    return newInstance(graphqlProvider.get(), executorProvider.get());
  }

  public static ReservesRepoImpl_Factory create(Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider) {
    return new ReservesRepoImpl_Factory(graphqlProvider, executorProvider);
  }

  /**
   * Calls the repository constructor directly, with arguments in the same order as that
   * constructor.
   */
  public static ReservesRepoImpl newInstance(ApolloClient graphql, ApiExecutor executor) {
    return new ReservesRepoImpl(graphql, executor);
  }
}
