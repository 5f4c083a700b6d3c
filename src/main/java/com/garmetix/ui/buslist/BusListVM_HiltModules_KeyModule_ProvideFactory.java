/*
 * Adapts KeyModule.provide to Dagger's Factory of Boolean. create hands out one instance held in a
 * nested holder class, and both get and the static provide return true.
 */
package com.garmetix.ui.buslist;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BusListVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusListVM_HiltModules_KeyModule_ProvideFactory create() {
    return BusListVM_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusListVM_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this on first access during class loading, so no synchronization is
  // needed.
  private static final class InstanceHolder {
    static final BusListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
