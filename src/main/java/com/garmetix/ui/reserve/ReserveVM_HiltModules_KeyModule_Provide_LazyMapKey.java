/*
 * Holds ReserveVM's fully qualified name as the string form of its lazy map key.
 */
package com.garmetix.ui.reserve;

public final class ReserveVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReserveVM keepFieldType;


  public static String lazyClassKeyName = "com.garmetix.ui.reserve.ReserveVM";
}
