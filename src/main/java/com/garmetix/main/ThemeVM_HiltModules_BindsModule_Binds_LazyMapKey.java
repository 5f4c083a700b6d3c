/*
 * Holds ThemeVM's fully qualified class name as the string form of the BindsModule entry's lazy
 * map key.
 */
package com.garmetix.main;

public final class ThemeVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static ThemeVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.main.ThemeVM";
}
