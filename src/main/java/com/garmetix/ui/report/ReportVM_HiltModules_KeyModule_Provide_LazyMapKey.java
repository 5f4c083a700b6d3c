/*
 * Holds ReportVM's fully qualified name as the string form of its lazy map key.
 */
package com.garmetix.ui.report;

public final class ReportVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportVM keepFieldType;


  public static String lazyClassKeyName = "com.garmetix.ui.report.ReportVM";
}
