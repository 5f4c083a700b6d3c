/*
 * Holds SearchVM's fully qualified class name as the string map key for KeyModule's entry.
 */
package com.garmetix.ui.search;

public final class SearchVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static SearchVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.search.SearchVM";
}
