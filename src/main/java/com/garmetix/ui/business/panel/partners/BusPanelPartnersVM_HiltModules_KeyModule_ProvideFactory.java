/*
 * Wraps the KeyModule marker in a Factory of Boolean; create hands out a single shared instance,
 * and get delegates to the static provide, which returns true.
 */
package com.garmetix.ui.business.panel.partners;

import dagger.internal.Factory;

public final class BusPanelPartnersVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusPanelPartnersVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusPanelPartnersVM_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is created lazily, on the first create call.
   */
  private static final class InstanceHolder {
    static final BusPanelPartnersVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusPanelPartnersVM_HiltModules_KeyModule_ProvideFactory();
  }
}
