/*
 * Carries ImagesVM's fully qualified name as a string for the KeyModule lazy key, beside an
 * unassigned static field of that type.
 */
package com.garmetix.ui.components.image;

public final class ImagesVM_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.garmetix.ui.components.image.ImagesVM";

  @SuppressWarnings("unused")
  static ImagesVM keepFieldType;
}
