/*
 * Wraps PostsLazyVM's KeyModule flag in a Dagger Factory of Boolean. Both get and the static
 * provide delegate to KeyModule.provide, and create returns one shared instance instead of a new
 * one each time.
 */
package com.garmetix.ui.components;

import dagger.internal.Factory;

public final class PostsLazyVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostsLazyVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PostsLazyVM_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialized only when create first reads INSTANCE. JVM class
   * initialization runs once, so one instance is built.
   */
  private static final class InstanceHolder {
    static final PostsLazyVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostsLazyVM_HiltModules_KeyModule_ProvideFactory();
  }
}
