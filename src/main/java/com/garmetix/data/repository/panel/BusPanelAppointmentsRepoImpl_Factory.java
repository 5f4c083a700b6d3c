/*
 * Supplies BusPanelAppointmentsRepoImpl instances to Dagger from providers of an ApolloClient, a
 * BusPanelReserveApi and an ApiExecutor. Callers get the factory from create. Each get call then
 * pulls one value from every provider and hands them to newInstance, which runs the repository
 * constructor.
 */
package com.garmetix.data.repository.panel;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.remote.api.buspanel.BusPanelReserveApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelAppointmentsRepoImpl_Factory implements Factory<BusPanelAppointmentsRepoImpl> {
  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<BusPanelReserveApi> apiProvider;

  private final Provider<ApiExecutor> executorProvider;

  /**
   * The constructor is private, so create is the only way to build this factory.
   */
  private BusPanelAppointmentsRepoImpl_Factory(Provider<ApolloClient> graphqlProvider,
      Provider<BusPanelReserveApi> apiProvider, Provider<ApiExecutor> executorProvider) {
    this.graphqlProvider = graphqlProvider;
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusPanelAppointmentsRepoImpl get() {
    // Providers are read left to right, client first, in the constructor's own order. Each call
    // yields a new repository object.
    return newInstance(graphqlProvider.get(), apiProvider.get(), executorProvider.get());
  }

  public static BusPanelAppointmentsRepoImpl_Factory create(
      Provider<ApolloClient> graphqlProvider, Provider<BusPanelReserveApi> apiProvider,
      Provider<ApiExecutor> executorProvider) {
    return new BusPanelAppointmentsRepoImpl_Factory(graphqlProvider, apiProvider, executorProvider);
  }

  public static BusPanelAppointmentsRepoImpl newInstance(ApolloClient graphql,
      BusPanelReserveApi api, ApiExecutor executor) {
    return new BusPanelAppointmentsRepoImpl(graphql, api, executor);
  }
}
