/*
 * Adds ReservesVM to two Dagger maps keyed by its class: BindsModule enters the ReservesVM binding
 * under the ViewModel type, and KeyModule enters the constant true.
 */
package com.garmetix.ui.user.reserves;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReservesVM_HiltModules {
  private ReservesVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both modules use LazyClassKey, which keys the entry by the class's name string, the same
     * string held by the matching LazyMapKey class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReservesVM.class)
    public abstract ViewModel binds(ReservesVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReservesVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
