/*
 * Supplies KeyModule's constant true through the Dagger Factory interface. create returns a
 * shared, lazily built instance, and get boxes the result of provide.
 */
package com.garmetix.ui.business.signup;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BusSignupVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the primitive returned by provide, so every call yields true.
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusSignupVM_HiltModules_KeyModule_ProvideFactory create() {
    return BusSignupVM_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusSignupVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BusSignupVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusSignupVM_HiltModules_KeyModule_ProvideFactory();
  }
}
