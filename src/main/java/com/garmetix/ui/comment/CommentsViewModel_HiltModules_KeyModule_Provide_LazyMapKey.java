/*
 * Holds CommentsViewModel's fully qualified name as a string for the KeyModule lazy key, plus an
 * unassigned static field of that type.
 */
package com.garmetix.ui.comment;

public final class CommentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.garmetix.ui.comment.CommentsViewModel";

  @SuppressWarnings("unused")
  static CommentsViewModel keepFieldType;
}
