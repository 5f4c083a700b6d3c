/*
 * Produces BusListRepoImpl instances from a provider of the ApolloClient and a provider of the
 * ApiExecutor. The factory keeps only those two providers. get asks each provider for a value and
 * hands both to newInstance, which calls the repository constructor in the same argument order.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusListRepoImpl_Factory implements Factory<BusListRepoImpl> {
  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private BusListRepoImpl_Factory(Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider) {
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusListRepoImpl get() {
    // A fresh repository is returned per call, and provider values are fetched at call time rather
    // than cached here.
    return newInstance(graphqlProvider.get(), executorProvider.get());
  }

  public static BusListRepoImpl_Factory create(Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider) {
    return new BusListRepoImpl_Factory(graphqlProvider, executorProvider);
  }

  public static BusListRepoImpl newInstance(ApolloClient graphql, ApiExecutor executor) {
    return new BusListRepoImpl(graphql, executor);
  }
}
