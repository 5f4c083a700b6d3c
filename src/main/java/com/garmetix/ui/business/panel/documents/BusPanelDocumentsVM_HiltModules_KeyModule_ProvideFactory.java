/*
 * Supplies the true flag for the KeyModule map entry of BusPanelDocumentsVM. get and provide both
 * delegate to KeyModule.provide, and create returns one shared instance.
 */
package com.garmetix.ui.business.panel.documents;

import dagger.internal.Factory;

public final class BusPanelDocumentsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusPanelDocumentsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusPanelDocumentsVM_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised only when create first reads it, and JVM class initialisation
   * makes that happen once.
   */
  private static final class InstanceHolder {
    static final BusPanelDocumentsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusPanelDocumentsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
