/*
 * Supplies the Boolean map value for ThemeVM's KeyModule entry. get and provide both return
 * KeyModule.provide's result, which is true, and create returns one shared factory.
 */
package com.garmetix.main;

import dagger.internal.Factory;

public final class ThemeVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThemeVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThemeVM_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is built only when create first reads this holder class, through the JVM's
   * lazy class initialization.
   */
  private static final class InstanceHolder {
    static final ThemeVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemeVM_HiltModules_KeyModule_ProvideFactory();
  }
}
