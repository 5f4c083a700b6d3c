/*
 * Holds ReservesVM's fully qualified name, the string used as its lazy map key.
 */
package com.garmetix.ui.user.reserves;

public final class ReservesVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReservesVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.user.reserves.ReservesVM";
}
