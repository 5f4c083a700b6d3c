/*
 * Mirrors the binds key class: BusSignupVM's name as a string for the key module's entry.
 */
package com.garmetix.ui.business.signup;

public final class BusSignupVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garmetix.ui.business.signup.BusSignupVM";

  static BusSignupVM keepFieldType;
}
