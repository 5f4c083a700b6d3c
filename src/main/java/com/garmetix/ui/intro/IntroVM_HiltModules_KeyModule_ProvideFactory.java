/*
 * Supplies KeyModule's constant true as a Dagger Factory; create returns one shared instance,
 * built on first access through the holder class because the factory keeps no state.
 */
package com.garmetix.ui.intro;

import dagger.internal.Factory;

public final class IntroVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntroVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntroVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IntroVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroVM_HiltModules_KeyModule_ProvideFactory();
  }
}
