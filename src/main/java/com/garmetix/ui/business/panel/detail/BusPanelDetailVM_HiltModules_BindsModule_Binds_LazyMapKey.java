/*
 * Holds BusPanelDetailVM's fully qualified class name as the string form of the BindsModule
 * entry's lazy map key.
 */
package com.garmetix.ui.business.panel.detail;

public final class BusPanelDetailVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static BusPanelDetailVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.detail.BusPanelDetailVM";
}
