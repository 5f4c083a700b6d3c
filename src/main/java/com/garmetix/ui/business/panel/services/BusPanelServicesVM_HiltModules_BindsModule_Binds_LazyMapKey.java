/*
 * Records BusPanelServicesVM's fully qualified name as a string that matches the class key of the
 * binds map entry.
 */
package com.garmetix.ui.business.panel.services;

public final class BusPanelServicesVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.services.BusPanelServicesVM";

  static BusPanelServicesVM keepFieldType;
}
