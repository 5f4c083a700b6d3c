/*
 * Builds HomeRepoImpl objects from five providers: the HomeStore and AuthStore data stores, the
 * HomeApi, the ApolloClient and the ApiExecutor. The private constructor means a factory exists
 * only via create. get resolves each provider in field order and passes the values to newInstance,
 * which invokes the repository constructor in the same positional order.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.datastore.AuthStore;
import com.garmetix.data.datastore.HomeStore;
import com.garmetix.data.remote.api.HomeApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeRepoImpl_Factory implements Factory<HomeRepoImpl> {
  private final Provider<HomeStore> homeStoreProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<HomeApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private HomeRepoImpl_Factory(Provider<HomeStore> homeStoreProvider,
      Provider<AuthStore> authStoreProvider, Provider<HomeApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.homeStoreProvider = homeStoreProvider;
    this.authStoreProvider = authStoreProvider;
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public HomeRepoImpl get() {
    // Resolution order is homeStore, authStore, api, graphql, executor, so any side effects of
    // those providers happen in that sequence. A new repository is returned on every call.
    return newInstance(homeStoreProvider.get(), authStoreProvider.get(), apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static HomeRepoImpl_Factory create(Provider<HomeStore> homeStoreProvider,
      Provider<AuthStore> authStoreProvider, Provider<HomeApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new HomeRepoImpl_Factory(homeStoreProvider, authStoreProvider, apiProvider, graphqlProvider, executorProvider);
  }

  public static HomeRepoImpl newInstance(HomeStore homeStore, AuthStore authStore, HomeApi api,
      ApolloClient graphql, ApiExecutor executor) {
    return new HomeRepoImpl(homeStore, authStore, api, graphql, executor);
  }
}
