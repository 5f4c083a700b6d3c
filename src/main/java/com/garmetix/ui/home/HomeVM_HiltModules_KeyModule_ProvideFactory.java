/*
 * Offers HomeVM's KeyModule flag through a Dagger Factory of Boolean. get and provide both defer
 * to KeyModule.provide, and create returns one shared instance.
 */
package com.garmetix.ui.home;

import dagger.internal.Factory;

public final class HomeVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeVM_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded lazily on create's first access to INSTANCE. JVM class initialization runs once, so
   * only one factory exists.
   */
  private static final class InstanceHolder {
    static final HomeVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeVM_HiltModules_KeyModule_ProvideFactory();
  }
}
