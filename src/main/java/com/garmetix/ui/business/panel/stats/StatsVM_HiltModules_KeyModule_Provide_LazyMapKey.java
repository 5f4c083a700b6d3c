/*
 * The same StatsVM name string, paired with the key module's map entry.
 */
package com.garmetix.ui.business.panel.stats;

public final class StatsVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.stats.StatsVM";

  static StatsVM keepFieldType;
}
