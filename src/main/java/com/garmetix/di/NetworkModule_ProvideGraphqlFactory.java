/*
 * Builds an ApolloClient for the dependency graph from an OkHttpClient. get() asks the stored
 * provider for the HTTP client and passes it to NetworkModule.INSTANCE.provideGraphql, and the
 * returned client is null-checked.
 */
package com.garmetix.di;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideGraphqlFactory implements Factory<ApolloClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideGraphqlFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApolloClient get() {
    // The OkHttpClient comes from whichever binding the graph wires into this provider. This class
    // does not pick between clients itself.
    return provideGraphql(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideGraphqlFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideGraphqlFactory(okHttpClientProvider);
  }

  public static ApolloClient provideGraphql(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGraphql(okHttpClient));
  }
}
