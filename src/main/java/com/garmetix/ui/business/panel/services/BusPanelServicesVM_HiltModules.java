/*
 * Two Dagger modules register BusPanelServicesVM in maps keyed by its class: one binds the
 * instance as a ViewModel, and the other adds a true flag under the same key.
 */
package com.garmetix.ui.business.panel.services;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusPanelServicesVM_HiltModules {
  private BusPanelServicesVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BusPanelServicesVM.class)
    public abstract ViewModel binds(BusPanelServicesVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusPanelServicesVM.class)
    public static boolean provide() {
      // The value is a constant true and carries no data beyond the key of its map entry.
      return true;
    }
  }
}
