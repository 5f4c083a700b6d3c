/*
 * Holds FavCatsVM's fully qualified class name as the string map key for KeyModule's entry.
 */
package com.garmetix.ui.user.favcats;

public final class FavCatsVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static FavCatsVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.user.favcats.FavCatsVM";
}
