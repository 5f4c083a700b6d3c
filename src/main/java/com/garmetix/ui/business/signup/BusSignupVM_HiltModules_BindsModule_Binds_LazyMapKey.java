/*
 * Holds BusSignupVM's fully qualified name as the string form of the binds map key.
 */
package com.garmetix.ui.business.signup;

public final class BusSignupVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garmetix.ui.business.signup.BusSignupVM";

  static BusSignupVM keepFieldType;
}
