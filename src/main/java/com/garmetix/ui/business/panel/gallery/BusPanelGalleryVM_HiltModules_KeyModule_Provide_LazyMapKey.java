/*
 * Holds the class-name key string for the KeyModule map entry of BusPanelGalleryVM.
 */
package com.garmetix.ui.business.panel.gallery;

public final class BusPanelGalleryVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.gallery.BusPanelGalleryVM";

  static BusPanelGalleryVM keepFieldType;
}
