/*
 * Registers BusPanelAppointmentsVM in two Dagger map multibindings keyed lazily by its class.
 * BindsModule exposes the view model itself as a ViewModel value, and KeyModule puts a true flag
 * under the same key.
 */
package com.garmetix.ui.business.panel.reserve;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusPanelAppointmentsVM_HiltModules {
  private BusPanelAppointmentsVM_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BusPanelAppointmentsVM.class)
    public abstract ViewModel binds(BusPanelAppointmentsVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusPanelAppointmentsVM.class)
    public static boolean provide() {
      // The value is a constant, so the entry's presence under the key is what carries meaning.
      return true;
    }
  }
}
