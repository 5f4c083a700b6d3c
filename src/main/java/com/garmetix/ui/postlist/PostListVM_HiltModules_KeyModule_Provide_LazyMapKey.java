/*
 * Holds PostListVM's fully qualified name as the string form of its lazy map key.
 */
package com.garmetix.ui.postlist;

public final class PostListVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static PostListVM keepFieldType;


  public static String lazyClassKeyName = "com.garmetix.ui.postlist.PostListVM";
}
