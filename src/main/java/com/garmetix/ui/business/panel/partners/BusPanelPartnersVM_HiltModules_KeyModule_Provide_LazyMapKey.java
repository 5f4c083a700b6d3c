/*
 * Stores BusPanelPartnersVM's fully qualified class name as a string, matching the key module
 * entry.
 */
package com.garmetix.ui.business.panel.partners;

public final class BusPanelPartnersVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static BusPanelPartnersVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.partners.BusPanelPartnersVM";
}
