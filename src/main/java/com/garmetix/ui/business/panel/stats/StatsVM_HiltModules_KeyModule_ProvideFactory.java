/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. get autoboxes the constant true, and
 * create always returns the single stateless instance held below.
 */
package com.garmetix.ui.business.panel.stats;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StatsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StatsVM_HiltModules_KeyModule_ProvideFactory create() {
    return StatsVM_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  // Static, so callers can get the value without a factory instance.
  public static boolean provide() {
    return StatsVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StatsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
