/*
 * Registers BusPanelCommentsVM under one lazy class key in two Dagger maps. BindsModule maps the
 * key to the injected view model, typed as ViewModel. KeyModule maps the same key to true,
 * recording the class as available without building it.
 */
package com.garmetix.ui.business.panel.comments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusPanelCommentsVM_HiltModules {
  private BusPanelCommentsVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BusPanelCommentsVM.class)
    public abstract ViewModel binds(BusPanelCommentsVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusPanelCommentsVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
