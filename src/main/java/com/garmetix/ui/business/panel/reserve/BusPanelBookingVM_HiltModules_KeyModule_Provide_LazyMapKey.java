package com.garmetix.ui.business.panel.reserve;

public final class BusPanelBookingVM_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified name of the view model class used as the lazy map key.
  public static String lazyClassKeyName = "com.garmetix.ui.business.panel.reserve.BusPanelBookingVM";

  /**
   * The typed field keeps the class, so its name still matches the key string.
   */
  static BusPanelBookingVM keepFieldType;
}
