/*
 * Holds the class-name key string for the BindsModule map entry of BusPanelFeaturesVM.
 */
package com.garmetix.ui.business.panel.features;

public final class BusPanelFeaturesVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.features.BusPanelFeaturesVM";

  static BusPanelFeaturesVM keepFieldType;
}
