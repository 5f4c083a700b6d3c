/*
 * Supplies the true flag for the KeyModule map entry of BusPanelFeaturesVM. get and provide
 * delegate to KeyModule.provide, and create hands out one shared instance.
 */
package com.garmetix.ui.business.panel.features;

import dagger.internal.Factory;

public final class BusPanelFeaturesVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusPanelFeaturesVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusPanelFeaturesVM_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised only on the first create call, and JVM class initialisation runs
   * that once.
   */
  private static final class InstanceHolder {
    static final BusPanelFeaturesVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusPanelFeaturesVM_HiltModules_KeyModule_ProvideFactory();
  }
}
