/*
 * Holds ProfileVM's fully qualified name, the string used as its lazy map key.
 */
package com.garmetix.ui.user.profile;

public final class ProfileVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.user.profile.ProfileVM";
}
