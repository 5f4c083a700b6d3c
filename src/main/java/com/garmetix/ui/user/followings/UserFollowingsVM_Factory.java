/*
 * Builds UserFollowingsVM instances: create wraps a FollowingsRepo provider, and each get call
 * passes one pull from it to newInstance, which calls the constructor.
 */
package com.garmetix.ui.user.followings;

import com.garmetix.domain.repository.FollowingsRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserFollowingsVM_Factory implements Factory<UserFollowingsVM> {
  private final Provider<FollowingsRepo> repoProvider;

  private UserFollowingsVM_Factory(Provider<FollowingsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UserFollowingsVM get() {
    // The provider is queried on every call, so it alone decides whether the repository instance
    // is shared.
    return newInstance(repoProvider.get());
  }

  public static UserFollowingsVM_Factory create(Provider<FollowingsRepo> repoProvider) {
    return new UserFollowingsVM_Factory(repoProvider);
  }

  public static UserFollowingsVM newInstance(FollowingsRepo repo) {
    return new UserFollowingsVM(repo);
  }
}
