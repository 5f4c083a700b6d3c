package com.garmetix.ui.user.login;

public final class LoginVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginVM keepFieldType;

  /**
   * Must match LoginVM's fully qualified name exactly, or the key lookup misses.
   */
  public static String lazyClassKeyName = "com.garmetix.ui.user.login.LoginVM";
}
