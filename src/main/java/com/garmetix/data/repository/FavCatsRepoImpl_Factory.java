/*
 * Turns providers for a FavCatsApi, an ApolloClient and an ApiExecutor into FavCatsRepoImpl
 * instances. The factory is built through create and stores the providers unchanged. On each get
 * it resolves them and calls newInstance, which invokes the repository constructor with api,
 * graphql and executor in that order.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.FavCatsApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavCatsRepoImpl_Factory implements Factory<FavCatsRepoImpl> {
  private final Provider<FavCatsApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private FavCatsRepoImpl_Factory(Provider<FavCatsApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public FavCatsRepoImpl get() {
    // No caching happens here, so two get calls yield two distinct repositories.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static FavCatsRepoImpl_Factory create(Provider<FavCatsApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new FavCatsRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  public static FavCatsRepoImpl newInstance(FavCatsApi api, ApolloClient graphql,
      ApiExecutor executor) {
    return new FavCatsRepoImpl(api, graphql, executor);
  }
}
