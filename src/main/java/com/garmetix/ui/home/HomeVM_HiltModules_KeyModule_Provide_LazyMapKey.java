/*
 * Stores HomeVM's fully qualified name as a string for the KeyModule lazy key, with an unassigned
 * static field of that type.
 */
package com.garmetix.ui.home;

public final class HomeVM_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.garmetix.ui.home.HomeVM";

  @SuppressWarnings("unused")
  static HomeVM keepFieldType;
}
