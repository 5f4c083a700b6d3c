/*
 * Makes ImagesVM's KeyModule flag available as a Dagger Factory of Boolean. get and provide both
 * delegate to KeyModule.provide, and create hands out one shared instance.
 */
package com.garmetix.ui.components.image;

import dagger.internal.Factory;

public final class ImagesVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImagesVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImagesVM_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is built the first time create touches it. Class initialization
   * happens once, so every later call gets the same object.
   */
  private static final class InstanceHolder {
    static final ImagesVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImagesVM_HiltModules_KeyModule_ProvideFactory();
  }
}
