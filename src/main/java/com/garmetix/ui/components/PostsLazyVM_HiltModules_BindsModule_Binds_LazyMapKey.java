/*
 * Keeps PostsLazyVM's fully qualified name as a string for the BindsModule lazy key, beside an
 * unassigned static field of that type.
 */
package com.garmetix.ui.components;

public final class PostsLazyVM_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.garmetix.ui.components.PostsLazyVM";

  @SuppressWarnings("unused")
  static PostsLazyVM keepFieldType;
}
