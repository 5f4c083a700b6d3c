/*
 * Assembles BusSignupRepImp objects from five providers: the BusStore and AuthStore data stores,
 * the BusSignupApi, the ApolloClient and the ApiExecutor. create wraps the providers in a factory,
 * get resolves all five in a fixed order, and newInstance forwards them positionally to the
 * repository constructor. No provider is asked for a value until get runs.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.datastore.AuthStore;
import com.garmetix.data.datastore.BusStore;
import com.garmetix.data.remote.api.BusSignupApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusSignupRepImp_Factory implements Factory<BusSignupRepImp> {
  private final Provider<BusStore> storeProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<BusSignupApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  /**
   * This constructor is private, so instances come only from create. The providers are stored
   * without null checks, so a null provider surfaces only as a NullPointerException inside get.
   */
  private BusSignupRepImp_Factory(Provider<BusStore> storeProvider,
      Provider<AuthStore> authStoreProvider, Provider<BusSignupApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.storeProvider = storeProvider;
    this.authStoreProvider = authStoreProvider;
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BusSignupRepImp get() {
    return newInstance(storeProvider.get(), authStoreProvider.get(), apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static BusSignupRepImp_Factory create(Provider<BusStore> storeProvider,
      Provider<AuthStore> authStoreProvider, Provider<BusSignupApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new BusSignupRepImp_Factory(storeProvider, authStoreProvider, apiProvider, graphqlProvider, executorProvider);
  }

  public static BusSignupRepImp newInstance(BusStore store, AuthStore authStore,
      BusSignupApi api, ApolloClient graphql, ApiExecutor executor) {
    // Argument order here must match the BusSignupRepImp constructor: store, authStore, api,
    // graphql, executor.
    return new BusSignupRepImp(store, authStore, api, graphql, executor);
  }
}
