/*
 * Dagger factory for FavCatsVM's KeyModule marker: get boxes the true from KeyModule.provide, and
 * create hands out one shared instance.
 */
package com.garmetix.ui.user.favcats;

import dagger.internal.Factory;

public final class FavCatsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavCatsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavCatsVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on the first create call, so the single instance is
   * built only when needed.
   */
  private static final class InstanceHolder {
    static final FavCatsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavCatsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
