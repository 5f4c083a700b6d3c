/*
 * Registers BusPanelPostVM under a class-name key in two Dagger maps: a true marker from
 * KeyModule, and the view model bound as a ViewModel from BindsModule.
 */
package com.garmetix.ui.business.panel.post;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusPanelPostVM_HiltModules {
  private BusPanelPostVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusPanelPostVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract on purpose: Dagger implements the binding by supplying its own BusPanelPostVM.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BusPanelPostVM.class)
    public abstract ViewModel binds(BusPanelPostVM vm);
  }
}
