/*
 * Holds SplashVM's fully qualified class name as the string map key for KeyModule's entry.
 */
package com.garmetix.ui.splash;

public final class SplashVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.splash.SplashVM";
}
