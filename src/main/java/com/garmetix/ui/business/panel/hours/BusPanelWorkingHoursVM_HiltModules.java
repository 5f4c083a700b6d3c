/*
 * Registers BusPanelWorkingHoursVM in two Dagger map multibindings keyed by its class. BindsModule
 * maps the key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.garmetix.ui.business.panel.hours;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusPanelWorkingHoursVM_HiltModules {
  private BusPanelWorkingHoursVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BusPanelWorkingHoursVM.class)
    public abstract ViewModel binds(BusPanelWorkingHoursVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusPanelWorkingHoursVM.class)
    public static boolean provide() {
      // Only the key's presence in this map carries meaning; the value never varies.
      return true;
    }
  }
}
