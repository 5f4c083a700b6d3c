/*
 * Assembles LoginRepoImpl objects from an AuthStore, a LoginStore, a LoginApi, an ApolloClient and
 * an ApiExecutor, each supplied through a provider. create builds the factory, get resolves the
 * providers in declaration order, and newInstance passes the values positionally to the repository
 * constructor.
 */
package com.garmetix.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.data.datastore.AuthStore;
import com.garmetix.data.datastore.LoginStore;
import com.garmetix.data.remote.api.LoginApi;
import com.garmetix.utils.ApiExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginRepoImpl_Factory implements Factory<LoginRepoImpl> {
  /**
   * Despite its generic name, this provider supplies the AuthStore, which becomes the first
   * constructor argument.
   */
  private final Provider<AuthStore> storeProvider;

  private final Provider<LoginStore> loginStoreProvider;

  private final Provider<LoginApi> apiProvider;

  private final Provider<ApolloClient> graphqlProvider;

  private final Provider<ApiExecutor> executorProvider;

  private LoginRepoImpl_Factory(Provider<AuthStore> storeProvider,
      Provider<LoginStore> loginStoreProvider, Provider<LoginApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    this.storeProvider = storeProvider;
    this.loginStoreProvider = loginStoreProvider;
    this.apiProvider = apiProvider;
    this.graphqlProvider = graphqlProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LoginRepoImpl get() {
    // Each call returns a new repository. Swapping the AuthStore and LoginStore arguments would
    // not compile, because their types differ.
    return newInstance(storeProvider.get(), loginStoreProvider.get(), apiProvider.get(), graphqlProvider.get(), executorProvider.get());
  }

  public static LoginRepoImpl_Factory create(Provider<AuthStore> storeProvider,
      Provider<LoginStore> loginStoreProvider, Provider<LoginApi> apiProvider,
      Provider<ApolloClient> graphqlProvider, Provider<ApiExecutor> executorProvider) {
    return new LoginRepoImpl_Factory(storeProvider, loginStoreProvider, apiProvider, graphqlProvider, executorProvider);
  }

  public static LoginRepoImpl newInstance(AuthStore store, LoginStore loginStore, LoginApi api,
      ApolloClient graphql, ApiExecutor executor) {
    return new LoginRepoImpl(store, loginStore, api, graphql, executor);
  }
}
