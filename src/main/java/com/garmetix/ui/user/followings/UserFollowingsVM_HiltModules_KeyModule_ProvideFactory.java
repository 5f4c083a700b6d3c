/*
 * Dagger factory for UserFollowingsVM's KeyModule marker: get boxes the true from
 * KeyModule.provide, and create always hands out one shared instance.
 */
package com.garmetix.ui.user.followings;

import dagger.internal.Factory;

public final class UserFollowingsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserFollowingsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserFollowingsVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on the first create call, so the single instance is
   * built only when needed.
   */
  private static final class InstanceHolder {
    static final UserFollowingsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserFollowingsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
