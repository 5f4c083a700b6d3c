/*
 * Holds BusPanelCommentsVM's fully qualified class name as the string form of the lazy map key
 * used by BindsModule.
 */
package com.garmetix.ui.business.panel.comments;

public final class BusPanelCommentsVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static BusPanelCommentsVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.comments.BusPanelCommentsVM";
}
