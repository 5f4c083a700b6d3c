/*
 * Holds UserFollowingsVM's fully qualified class name as the string key for BindsModule's map
 * entry.
 */
package com.garmetix.ui.user.followings;

public final class UserFollowingsVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserFollowingsVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.user.followings.UserFollowingsVM";
}
