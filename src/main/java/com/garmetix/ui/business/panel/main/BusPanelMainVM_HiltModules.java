/*
 * Registers BusPanelMainVM in Dagger's class-keyed multibinding maps: KeyModule adds a true marker
 * entry, and BindsModule binds the view model itself as a ViewModel under the same key.
 */
package com.garmetix.ui.business.panel.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusPanelMainVM_HiltModules {
  private BusPanelMainVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusPanelMainVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BusPanelMainVM.class)
    public abstract ViewModel binds(BusPanelMainVM vm);
  }
}
