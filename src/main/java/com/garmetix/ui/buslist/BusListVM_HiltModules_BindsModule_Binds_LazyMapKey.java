/*
 * BusListVM's fully qualified name as a string, for the binds map key.
 */
package com.garmetix.ui.buslist;

public final class BusListVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garmetix.ui.buslist.BusListVM";

  static BusListVM keepFieldType;
}
