/*
 * Registers ThemeVM in two Dagger map multibindings keyed lazily by its class. BindsModule maps
 * that key to the injected ThemeVM, typed as a ViewModel. KeyModule maps the same key to true,
 * which marks the class as present without building it.
 */
package com.garmetix.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ThemeVM_HiltModules {
  private ThemeVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ThemeVM.class)
    public abstract ViewModel binds(ThemeVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ThemeVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
