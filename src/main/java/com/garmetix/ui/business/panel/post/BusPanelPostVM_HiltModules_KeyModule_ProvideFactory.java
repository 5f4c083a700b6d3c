/*
 * Serves the KeyModule marker as a Factory of Boolean; get forwards to the static provide, which
 * returns true.
 */
package com.garmetix.ui.business.panel.post;

import dagger.internal.Factory;

public final class BusPanelPostVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusPanelPostVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusPanelPostVM_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is built when create first touches this class.
   */
  private static final class InstanceHolder {
    static final BusPanelPostVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusPanelPostVM_HiltModules_KeyModule_ProvideFactory();
  }
}
