/*
 * Holds BusPanelPushVM's fully qualified class name as a string, the marker map key.
 */
package com.garmetix.ui.business.panel.push;

public final class BusPanelPushVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static BusPanelPushVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.push.BusPanelPushVM";
}
