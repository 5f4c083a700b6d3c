/*
 * Supplies the KeyModule flag for BusPanelAppointmentsVM. get and the static provide both end in
 * KeyModule.provide, and create returns one shared factory because the factory holds no state.
 */
package com.garmetix.ui.business.panel.reserve;

import dagger.internal.Factory;

public final class BusPanelAppointmentsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusPanelAppointmentsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusPanelAppointmentsVM_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the instance until create first reads it, and JVM class
   * initialization runs that build only once.
   */
  private static final class InstanceHolder {
    static final BusPanelAppointmentsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusPanelAppointmentsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
