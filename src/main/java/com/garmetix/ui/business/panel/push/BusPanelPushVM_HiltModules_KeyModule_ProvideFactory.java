/*
 * Serves the KeyModule marker as a Factory of Boolean; get forwards to the static provide, which
 * returns true.
 */
package com.garmetix.ui.business.panel.push;

import dagger.internal.Factory;

public final class BusPanelPushVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusPanelPushVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusPanelPushVM_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created lazily, the first time create runs.
   */
  private static final class InstanceHolder {
    static final BusPanelPushVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusPanelPushVM_HiltModules_KeyModule_ProvideFactory();
  }
}
