/*
 * Records BusPanelMainVM's fully qualified class name as a string, matching the binds map key.
 */
package com.garmetix.ui.business.panel.main;

public final class BusPanelMainVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static BusPanelMainVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.main.BusPanelMainVM";
}
