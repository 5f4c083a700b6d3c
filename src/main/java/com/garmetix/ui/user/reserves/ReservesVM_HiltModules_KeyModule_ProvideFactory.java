/*
 * Dagger factory for KeyModule's entry: get and the static provide both return KeyModule.provide's
 * true, and create returns one shared instance.
 */
package com.garmetix.ui.user.reserves;

import dagger.internal.Factory;

public final class ReservesVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReservesVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReservesVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE only when create first reads this holder, and then only once.
   */
  private static final class InstanceHolder {
    static final ReservesVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReservesVM_HiltModules_KeyModule_ProvideFactory();
  }
}
