/*
 * Declares one method that receives a MainActivity whose dependencies are to be injected into it.
 */
package com.garmetix.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
