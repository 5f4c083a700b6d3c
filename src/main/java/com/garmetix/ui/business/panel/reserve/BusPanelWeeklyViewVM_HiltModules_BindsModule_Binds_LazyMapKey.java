package com.garmetix.ui.business.panel.reserve;

public final class BusPanelWeeklyViewVM_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified name of the view model class used as the lazy map key.
  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewVM";

  /**
   * The typed field keeps the class, so its name still matches the key string.
   */
  static BusPanelWeeklyViewVM keepFieldType;
}
