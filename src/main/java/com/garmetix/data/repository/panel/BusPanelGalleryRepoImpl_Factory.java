/*
 * Supplies BusPanelGalleryRepoImpl instances to Dagger from providers of a BusPanelGalleryApi, an
 * ApolloClient and an ApiExecutor. The flow runs create, then get on demand, then newInstance,
 * which calls the repository constructor with the resolved values.
 */
package com.garmetix.data.repository.panel;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.buspanel.BusPanelGalleryApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelGalleryRepoImpl_Factory implements Factory<BusPanelGalleryRepoImpl> {
  private final Provider<BusPanelGalleryApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private BusPanelGalleryRepoImpl_Factory(Provider<BusPanelGalleryApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelGalleryRepoImpl get() {
    // Providers are evaluated left to right, so a provider that throws stops construction before
    // the later providers are asked.
    return newInstance(apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  /**
   * Stores the given providers without null checks, so problems with them appear only when get is
   * called.
   */
  public static BusPanelGalleryRepoImpl_Factory create(Provider<BusPanelGalleryApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new BusPanelGalleryRepoImpl_Factory(apiProvider, graphqlProvider, executorProvider);
  }

  public static BusPanelGalleryRepoImpl newInstance(BusPanelGalleryApi api, ApolloClient graphql,
      ApiExecutor executor) {
    return new BusPanelGalleryRepoImpl(api, graphql, executor);
  }
}
