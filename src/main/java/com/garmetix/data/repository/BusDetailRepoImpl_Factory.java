/*
 * Holds providers for a BusDetailApi, an ApolloClient and an ApiExecutor, and turns them into a
 * BusDetailRepoImpl whenever get is called. The constructor is private, so the static create
 * method is the only way to build the factory. newInstance is shared by get and by callers that
 * already hold resolved dependencies.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.BusDetailApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusDetailRepoImpl_Factory implements Factory<BusDetailRepoImpl> {
  private final Provider<BusDetailApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private BusDetailRepoImpl_Factory(Provider<BusDetailApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusDetailRepoImpl get() {
    // Providers are resolved in constructor-argument order (API, GraphQL client, executor), and
    // the repository is built fresh on every call.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static BusDetailRepoImpl_Factory create(Provider<BusDetailApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new BusDetailRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  public static BusDetailRepoImpl newInstance(BusDetailApi api, ApolloClient graphql,
      ApiExecutor executor) {
    return new BusDetailRepoImpl(api, graphql, executor);
  }
}
