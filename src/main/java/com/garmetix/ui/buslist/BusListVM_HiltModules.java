/*
 * Puts BusListVM into two Dagger maps keyed by its class through the nested BindsModule and
 * KeyModule, one holding the instance as a ViewModel and one holding true.
 */
package com.garmetix.ui.buslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusListVM_HiltModules {
  private BusListVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BusListVM.class)
    public abstract ViewModel binds(BusListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusListVM.class)
    public static boolean provide() {
      // A constant, so no dependency is needed to produce it.
      return true;
    }
  }
}
