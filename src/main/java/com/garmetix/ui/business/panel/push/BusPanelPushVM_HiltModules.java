/*
 * Registers BusPanelPushVM under a class-name key in two Dagger maps: KeyModule adds a true
 * marker, and BindsModule maps the same key to the view model as a ViewModel.
 */
package com.garmetix.ui.business.panel.push;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusPanelPushVM_HiltModules {
  private BusPanelPushVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusPanelPushVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed; Dagger provides the BusPanelPushVM it binds here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BusPanelPushVM.class)
    public abstract ViewModel binds(BusPanelPushVM vm);
  }
}
