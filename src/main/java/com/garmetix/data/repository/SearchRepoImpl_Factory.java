/*
 * Builds SearchRepoImpl objects from providers of an ApolloClient, an ApiExecutor and a
 * SearchStore. No dedicated API interface is injected here, only the GraphQL client, the executor
 * and the store. get resolves the three providers, and newInstance passes them to the constructor
 * in that order.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.datastore.SearchStore;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchRepoImpl_Factory implements Factory<SearchRepoImpl> {
  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private final Provider<SearchStore> storeProvider;

  private SearchRepoImpl_Factory(Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider, Provider<SearchStore> storeProvider) {
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public SearchRepoImpl get() {
    // Each call returns a new repository, and the store is requested last.
    return newInstance(graphqlProvider.get(), executorProvider.get(), storeProvider.get());
  }

  public static SearchRepoImpl_Factory create(Provider<ApolloClient> graphqlProvider,
      Provider<ApiExecutor> executorProvider, Provider<SearchStore> storeProvider) {
    return new SearchRepoImpl_Factory(graphqlProvider, executorProvider, storeProvider);
  }

  public static SearchRepoImpl newInstance(ApolloClient graphql, ApiExecutor executor,
      SearchStore store) {
    return new SearchRepoImpl(graphql, executor, store);
  }
}
