/*
 * Creates PostsLazyRepoImpl instances from providers for a PostsLazyApi, an ApolloClient and an
 * ApiExecutor. The factory only stores the providers. Each get call resolves them and forwards the
 * results through newInstance to the constructor in api, graphql, executor order.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.PostsLazyApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PostsLazyRepoImpl_Factory implements Factory<PostsLazyRepoImpl> {
  private final Provider<PostsLazyApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  /**
   * This constructor can be reached only through create.
   */
  private PostsLazyRepoImpl_Factory(Provider<PostsLazyApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public PostsLazyRepoImpl get() {
    // Values are fetched from the providers at the moment of the call, not when the factory is
    // created.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static PostsLazyRepoImpl_Factory create(Provider<PostsLazyApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new PostsLazyRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  public static PostsLazyRepoImpl newInstance(PostsLazyApi api, ApolloClient graphql,
      ApiExecutor executor) {
    return new PostsLazyRepoImpl(api, graphql, executor);
  }
}
