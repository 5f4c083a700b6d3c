/*
 * Registers ReserveVM in Dagger's ViewModel multibinding maps, keyed lazily by class: BindsModule
 * maps the key to ReserveVM as a ViewModel, and KeyModule maps the same key to true.
 */
package com.garmetix.ui.reserve;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReserveVM_HiltModules {
  private ReserveVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReserveVM.class)
    public abstract ViewModel binds(ReserveVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReserveVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
