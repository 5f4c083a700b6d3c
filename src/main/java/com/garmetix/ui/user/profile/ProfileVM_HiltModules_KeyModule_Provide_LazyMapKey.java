package com.garmetix.ui.user.profile;

public final class ProfileVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileVM keepFieldType;

  /**
   * Must match ProfileVM's fully qualified name exactly, or the key lookup misses.
   */
  public static String lazyClassKeyName = "com.garmetix.ui.user.profile.ProfileVM";
}
