/*
 * Holds IntroVM's fully qualified name as the string form of its lazy map key.
 */
package com.garmetix.ui.intro;

public final class IntroVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static IntroVM keepFieldType;


  public static String lazyClassKeyName = "com.garmetix.ui.intro.IntroVM";
}
