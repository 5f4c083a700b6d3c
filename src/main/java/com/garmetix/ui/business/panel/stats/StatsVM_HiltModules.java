/*
 * Registers StatsVM under its class key in two Dagger map bindings, one that maps to the ViewModel
 * instance and one that maps to a boolean flag.
 */
package com.garmetix.ui.business.panel.stats;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StatsVM_HiltModules {
  private StatsVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StatsVM.class)
    public abstract ViewModel binds(StatsVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StatsVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
