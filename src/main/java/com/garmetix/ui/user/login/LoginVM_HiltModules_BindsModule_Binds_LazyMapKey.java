/*
 * Holds LoginVM's fully qualified name, the string used as its lazy map key.
 */
package com.garmetix.ui.user.login;

public final class LoginVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.user.login.LoginVM";
}
