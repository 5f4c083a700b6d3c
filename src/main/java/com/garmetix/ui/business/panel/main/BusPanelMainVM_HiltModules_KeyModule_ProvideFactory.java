/*
 * Exposes the KeyModule marker as a Factory of Boolean whose get always returns true through the
 * module's static provide.
 */
package com.garmetix.ui.business.panel.main;

import dagger.internal.Factory;

public final class BusPanelMainVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusPanelMainVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusPanelMainVM_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one shared instance is built when create first touches this class.
   */
  private static final class InstanceHolder {
    static final BusPanelMainVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusPanelMainVM_HiltModules_KeyModule_ProvideFactory();
  }
}
