/*
 * Supplies a PostsLazyApi. get() obtains a Retrofit from the injected provider and hands it to the
 * NetworkModule singleton's provideLazyPostsApiService, and checkNotNullFromProvides turns a null
 * result into a NullPointerException.
 */
package com.garmetix.di;

import com.garmetix.data.remote.api.PostsLazyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLazyPostsApiServiceFactory implements Factory<PostsLazyApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideLazyPostsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PostsLazyApi get() {
    // The method name says LazyPosts while the type is PostsLazyApi. Both must keep matching the
    // module method.
    return provideLazyPostsApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLazyPostsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLazyPostsApiServiceFactory(retrofitProvider);
  }

  public static PostsLazyApi provideLazyPostsApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLazyPostsApiService(retrofit));
  }
}
