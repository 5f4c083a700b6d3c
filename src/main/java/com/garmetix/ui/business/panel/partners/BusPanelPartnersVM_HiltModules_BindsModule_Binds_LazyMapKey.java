/*
 * Stores BusPanelPartnersVM's fully qualified class name as a string, matching the binds map key.
 */
package com.garmetix.ui.business.panel.partners;

public final class BusPanelPartnersVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static BusPanelPartnersVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.partners.BusPanelPartnersVM";
}
