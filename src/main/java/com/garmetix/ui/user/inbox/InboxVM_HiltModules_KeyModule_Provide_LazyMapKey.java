package com.garmetix.ui.user.inbox;

public final class InboxVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static InboxVM keepFieldType;

  /**
   * Must match InboxVM's fully qualified name exactly, or the key lookup misses.
   */
  public static String lazyClassKeyName = "com.garmetix.ui.user.inbox.InboxVM";
}
