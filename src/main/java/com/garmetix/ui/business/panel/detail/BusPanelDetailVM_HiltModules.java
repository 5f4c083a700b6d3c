/*
 * Adds BusPanelDetailVM to two Dagger maps under the same lazy class key. BindsModule maps the key
 * to the injected view model as a ViewModel. KeyModule maps the key to true, so the class counts
 * as registered without the view model being created.
 */
package com.garmetix.ui.business.panel.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusPanelDetailVM_HiltModules {
  private BusPanelDetailVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BusPanelDetailVM.class)
    public abstract ViewModel binds(BusPanelDetailVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusPanelDetailVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
