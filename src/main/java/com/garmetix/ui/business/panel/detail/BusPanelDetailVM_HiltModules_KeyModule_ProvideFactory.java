/*
 * Gives the Boolean value for BusPanelDetailVM's KeyModule key. get routes through provide to
 * KeyModule.provide, which returns true, and create returns one shared factory.
 */
package com.garmetix.ui.business.panel.detail;

import dagger.internal.Factory;

public final class BusPanelDetailVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusPanelDetailVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusPanelDetailVM_HiltModules.KeyModule.provide();
  }

  /**
   * The single factory is built only when create first touches this holder, through lazy class
   * initialization, with no explicit locking.
   */
  private static final class InstanceHolder {
    static final BusPanelDetailVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusPanelDetailVM_HiltModules_KeyModule_ProvideFactory();
  }
}
