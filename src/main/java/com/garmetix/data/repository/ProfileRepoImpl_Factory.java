/*
 * Builds ProfileRepoImpl objects from six providers: an AuthStore, a ProfileApi, a HomeApi, an
 * ApolloClient, an ApiExecutor and a HomeStore. It is the only factory in this package that takes
 * two API types, and its two store dependencies sit at opposite ends of the argument list. create
 * wraps the providers, get resolves them in that fixed order, and newInstance forwards the values
 * to the repository constructor positionally.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.datastore.AuthStore;
import com.garmetix.data.datastore.HomeStore;
import com.garmetix.data.remote.api.HomeApi;
import com.garmetix.data.remote.api.ProfileApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileRepoImpl_Factory implements Factory<ProfileRepoImpl> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ProfileApi> apiProvider;

  /**
   * This is separate from apiProvider, because the repository receives both a ProfileApi and a
   * HomeApi.
   */
  private final Provider<HomeApi> homeApiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private final Provider<HomeStore> homeStoreProvider;

  private ProfileRepoImpl_Factory(Provider<AuthStore> authStoreProvider,
      Provider<ProfileApi> apiProvider, Provider<HomeApi> homeApiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider,
      Provider<HomeStore> homeStoreProvider) {
    this.authStoreProvider = authStoreProvider;
    this.apiProvider = apiProvider;
    this.homeApiProvider = homeApiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
    this.homeStoreProvider = homeStoreProvider;
  }

  @Override
  public ProfileRepoImpl get() {
    // Resolution order is authStore, api, homeApi, graphql, executor, homeStore. The HomeStore is
    // fetched last, even though it is a store like the first argument.
    return newInstance(authStoreProvider.get(), apiProvider.get(), homeApiProvider.get(), graphqlProvider.get(), executorProvider.get(), homeStoreProvider.get());
  }

  public static ProfileRepoImpl_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<ProfileApi> apiProvider, Provider<HomeApi> homeApiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider,
      Provider<HomeStore> homeStoreProvider) {
    return new ProfileRepoImpl_Factory(authStoreProvider, apiProvider, homeApiProvider, graphqlProvider, executorProvider, homeStoreProvider);
  }

  public static ProfileRepoImpl newInstance(AuthStore authStore, ProfileApi api, HomeApi homeApi,
      ApolloClient graphql, ApiExecutor executor, HomeStore homeStore) {
    return new ProfileRepoImpl(authStore, api, homeApi, graphql, executor, homeStore);
  }
}
