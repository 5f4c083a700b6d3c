/*
 * Builds ReserveRepoImpl for Dagger from three dependencies: a ReserveApi, an ApolloClient for
 * GraphQL calls and an ApiExecutor. create stores the three providers without reading them, and
 * each get call asks every provider for a value and passes the results to newInstance, which calls
 * the ReserveRepoImpl constructor directly.
 */
package com.garmetix.ui.reserve;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.ReserveApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReserveRepoImpl_Factory implements Factory<ReserveRepoImpl> {
  private final Provider<ReserveApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private ReserveRepoImpl_Factory(Provider<ReserveApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ReserveRepoImpl get() {
    // Arguments go in the order api, graphql, executor to match the constructor; whether each
    // value is shared or fresh is decided by its provider, not here.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static ReserveRepoImpl_Factory create(Provider<ReserveApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new ReserveRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  public static ReserveRepoImpl newInstance(ReserveApi api, ApolloClient graphql,
      ApiExecutor executor) {
    return new ReserveRepoImpl(api, graphql, executor);
  }
}
