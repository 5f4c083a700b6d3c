/*
 * Holds InboxVM's fully qualified name, the string used as its lazy map key.
 */
package com.garmetix.ui.user.inbox;

public final class InboxVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static InboxVM keepFieldType;

  public static String lazyClassKeyName = "com.garmetix.ui.user.inbox.InboxVM";
}
