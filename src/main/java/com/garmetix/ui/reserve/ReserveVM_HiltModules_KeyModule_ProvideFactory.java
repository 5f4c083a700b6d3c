/*
 * Supplies KeyModule's constant true as a Dagger Factory for ReserveVM; create returns one shared
 * instance, built on first access through the holder class because the factory keeps no state.
 */
package com.garmetix.ui.reserve;

import dagger.internal.Factory;

public final class ReserveVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReserveVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReserveVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReserveVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReserveVM_HiltModules_KeyModule_ProvideFactory();
  }
}
