/*
 * Supplies KeyModule's constant true as a Dagger Factory for ReportVM; create returns one shared
 * instance, built on first access through the holder class because the factory keeps no state.
 */
package com.garmetix.ui.report;

import dagger.internal.Factory;

public final class ReportVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReportVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportVM_HiltModules_KeyModule_ProvideFactory();
  }
}
