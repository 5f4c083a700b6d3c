/*
 * Registers BusPanelDocumentsVM in two Dagger map multibindings keyed by its class. BindsModule
 * maps the key to the view model typed as ViewModel, and KeyModule maps the same key to true.
 */
package com.garmetix.ui.business.panel.documents;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusPanelDocumentsVM_HiltModules {
  private BusPanelDocumentsVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BusPanelDocumentsVM.class)
    public abstract ViewModel binds(BusPanelDocumentsVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusPanelDocumentsVM.class)
    public static boolean provide() {
      // The value carries no data, so only the key's presence in this map matters.
      return true;
    }
  }
}
