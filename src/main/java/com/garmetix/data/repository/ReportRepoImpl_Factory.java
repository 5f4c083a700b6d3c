/*
 * Produces ReportRepoImpl instances from providers of a ReportApi, an ApolloClient and an
 * ApiExecutor. create builds the factory around those providers. get resolves each one and passes
 * the values to newInstance, which calls the repository constructor in api, graphql, executor
 * order.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.ReportApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReportRepoImpl_Factory implements Factory<ReportRepoImpl> {
  private final Provider<ReportApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private ReportRepoImpl_Factory(Provider<ReportApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ReportRepoImpl get() {
    // Each call yields a new repository built from dependencies requested at that moment.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static ReportRepoImpl_Factory create(Provider<ReportApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new ReportRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  /**
   * Can also be called on its own when the dependencies were obtained elsewhere.
   */
  public static ReportRepoImpl newInstance(ReportApi api, ApolloClient graphql,
      ApiExecutor executor) {
    return new ReportRepoImpl(api, graphql, executor);
  }
}
