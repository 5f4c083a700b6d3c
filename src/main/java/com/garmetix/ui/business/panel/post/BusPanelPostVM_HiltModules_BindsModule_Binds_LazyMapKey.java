/*
 * Holds BusPanelPostVM's fully qualified class name as a string, the binds map key.
 */
package com.garmetix.ui.business.panel.post;

public final class BusPanelPostVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static BusPanelPostVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.post.BusPanelPostVM";
}
