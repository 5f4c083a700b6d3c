/*
 * Places BusDetailVM in two Dagger map multibindings that share a lazy class key. BindsModule maps
 * the key to the injected BusDetailVM as a ViewModel. KeyModule maps the same key to true, so the
 * class can be found as registered without creating a view model.
 */
package com.garmetix.ui.busdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusDetailVM_HiltModules {
  private BusDetailVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BusDetailVM.class)
    public abstract ViewModel binds(BusDetailVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusDetailVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
