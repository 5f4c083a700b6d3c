/*
 * Creates CommentsRepoImpl instances from providers of an ApolloClient, an ApiExecutor and a
 * CommentsApi. Here the GraphQL client comes first and the API comes last. That order is kept the
 * same across the constructor, get, create and newInstance.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.CommentsApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommentsRepoImpl_Factory implements Factory<CommentsRepoImpl> {
  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private final Provider<CommentsApi> apiProvider;

  private CommentsRepoImpl_Factory(Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider, Provider<CommentsApi> apiProvider) {
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentsRepoImpl get() {
    // Resolves the three providers at call time and returns a new repository each time.
    return newInstance(graphqlProvider.get(), executorProvider.get(), apiProvider.get());
  }

  public static CommentsRepoImpl_Factory create(Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider, Provider<CommentsApi> apiProvider) {
    return new CommentsRepoImpl_Factory(graphqlProvider, executorProvider, apiProvider);
  }

  public static CommentsRepoImpl newInstance(ApolloClient graphql, ApiExecutor executor,
      CommentsApi api) {
    return new CommentsRepoImpl(graphql, executor, api);
  }
}
