/*
 * Returns the Boolean value stored under BusDetailVM's KeyModule key. get defers to provide, which
 * returns KeyModule.provide's true, and create always hands out the same factory object.
 */
package com.garmetix.ui.busdetail;

import dagger.internal.Factory;

public final class BusDetailVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusDetailVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusDetailVM_HiltModules.KeyModule.provide();
  }

  /**
   * This nested class keeps the single factory unbuilt until create first reads the holder,
   * relying on lazy class initialization.
   */
  private static final class InstanceHolder {
    static final BusDetailVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusDetailVM_HiltModules_KeyModule_ProvideFactory();
  }
}
