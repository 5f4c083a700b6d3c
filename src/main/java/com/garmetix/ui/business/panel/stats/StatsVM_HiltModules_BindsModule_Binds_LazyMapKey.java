/*
 * Stores StatsVM's fully qualified name as a string key for the binds map entry.
 */
package com.garmetix.ui.business.panel.stats;

public final class StatsVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.stats.StatsVM";

  static StatsVM keepFieldType;
}
