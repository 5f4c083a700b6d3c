/*
 * Produces InboxRepoImpl instances from providers of an InboxApi, an ApolloClient and an
 * ApiExecutor. create is the public entry point for building the factory itself. get resolves the
 * three providers on each call and passes them to newInstance, which constructs the repository.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.InboxApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxRepoImpl_Factory implements Factory<InboxRepoImpl> {
  private final Provider<InboxApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private InboxRepoImpl_Factory(Provider<InboxApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public InboxRepoImpl get() {
    // No instance is retained, so each call creates a separate repository from freshly requested
    // dependencies.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static InboxRepoImpl_Factory create(Provider<InboxApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new InboxRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  public static InboxRepoImpl newInstance(InboxApi api, ApolloClient graphql, ApiExecutor executor) {
    return new InboxRepoImpl(api, graphql, executor);
  }
}
