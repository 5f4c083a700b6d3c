/*
 * Builds ThemeVM instances for Dagger. create wraps a ThemeStore provider, and each get call pulls
 * a store from that provider and passes it to newInstance. newInstance calls the ThemeVM
 * constructor, so every get returns a new ThemeVM.
 */
package com.garmetix.main;

import com.garmetix.data.datastore.ThemeStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemeVM_Factory implements Factory<ThemeVM> {
  private final Provider<ThemeStore> storeProvider;

  private ThemeVM_Factory(Provider<ThemeStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ThemeVM get() {
    return newInstance(storeProvider.get());
  }

  public static ThemeVM_Factory create(Provider<ThemeStore> storeProvider) {
    return new ThemeVM_Factory(storeProvider);
  }

  public static ThemeVM newInstance(ThemeStore store) {
    return new ThemeVM(store);
  }
}
