/*
 * Holds BusDetailVM's class name as the string form of the KeyModule entry's lazy map key.
 */
package com.garmetix.ui.busdetail;

public final class BusDetailVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static BusDetailVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.busdetail.BusDetailVM";
}
