/*
 * Yields the Boolean map value for BusPanelCommentsVM's KeyModule entry. get calls provide, which
 * returns KeyModule.provide's constant true, and create returns the single shared factory.
 */
package com.garmetix.ui.business.panel.comments;

import dagger.internal.Factory;

public final class BusPanelCommentsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusPanelCommentsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusPanelCommentsVM_HiltModules.KeyModule.provide();
  }

  /**
   * The factory is instantiated only when create first reads this holder, because the JVM
   * initializes a nested class lazily on first use.
   */
  private static final class InstanceHolder {
    static final BusPanelCommentsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusPanelCommentsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
