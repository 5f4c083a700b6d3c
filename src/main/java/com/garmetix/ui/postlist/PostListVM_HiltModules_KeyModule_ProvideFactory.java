/*
 * Supplies KeyModule's constant true as a Dagger Factory for PostListVM; create returns one shared
 * instance, built on first access through the holder class because the factory keeps no state.
 */
package com.garmetix.ui.postlist;

import dagger.internal.Factory;

public final class PostListVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PostListVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PostListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
