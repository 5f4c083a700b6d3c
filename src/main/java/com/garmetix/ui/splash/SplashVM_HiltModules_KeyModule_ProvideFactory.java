/*
 * Dagger factory for SplashVM's KeyModule marker: get boxes the true from KeyModule.provide, and
 * create hands out one shared instance.
 */
package com.garmetix.ui.splash;

import dagger.internal.Factory;

public final class SplashVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplashVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on the first create call, so the single instance is
   * built only when needed.
   */
  private static final class InstanceHolder {
    static final SplashVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashVM_HiltModules_KeyModule_ProvideFactory();
  }
}
