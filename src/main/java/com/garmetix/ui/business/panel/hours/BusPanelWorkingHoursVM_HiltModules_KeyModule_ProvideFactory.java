/*
 * Supplies the true flag for the KeyModule map entry of BusPanelWorkingHoursVM. get and provide
 * delegate to KeyModule.provide, and create always returns one shared instance.
 */
package com.garmetix.ui.business.panel.hours;

import dagger.internal.Factory;

public final class BusPanelWorkingHoursVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusPanelWorkingHoursVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusPanelWorkingHoursVM_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised only when create first reads it, and JVM class initialisation runs
   * that once.
   */
  private static final class InstanceHolder {
    static final BusPanelWorkingHoursVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusPanelWorkingHoursVM_HiltModules_KeyModule_ProvideFactory();
  }
}
