/*
 * Exposes the key module's constant true as a Dagger Factory. create returns one shared instance,
 * and both get and provide delegate to KeyModule.provide.
 */
package com.garmetix.ui.business.panel.services;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BusPanelServicesVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusPanelServicesVM_HiltModules_KeyModule_ProvideFactory create() {
    return BusPanelServicesVM_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusPanelServicesVM_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM builds INSTANCE the first time create is called, when this nested class
  // is initialized, without explicit locking.
  private static final class InstanceHolder {
    static final BusPanelServicesVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusPanelServicesVM_HiltModules_KeyModule_ProvideFactory();
  }
}
