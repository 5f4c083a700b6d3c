/*
 * Wires a FollowingsRepoImpl from three providers, for the FollowingsApi, the ApolloClient and the
 * ApiExecutor. create returns a factory holding those providers. get pulls one value from each and
 * routes them through newInstance to the constructor.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.FollowingsApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FollowingsRepoImpl_Factory implements Factory<FollowingsRepoImpl> {
  private final Provider<FollowingsApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private FollowingsRepoImpl_Factory(Provider<FollowingsApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public FollowingsRepoImpl get() {
    // Dependencies are requested only at this point, so a provider whose value changes between
    // calls is reflected in each new repository.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static FollowingsRepoImpl_Factory create(Provider<FollowingsApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new FollowingsRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  /**
   * Can be called directly when the three dependencies are already in hand, without going through
   * the providers.
   */
  public static FollowingsRepoImpl newInstance(FollowingsApi api, ApolloClient graphql,
      ApiExecutor executor) {
    return new FollowingsRepoImpl(api, graphql, executor);
  }
}
