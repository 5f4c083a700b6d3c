/*
 * Registers IntroVM in Dagger's ViewModel multibinding maps, keyed lazily by class: BindsModule
 * maps the key to IntroVM as a ViewModel, and KeyModule maps the same key to true.
 */
package com.garmetix.ui.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IntroVM_HiltModules {
  private IntroVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IntroVM.class)
    public abstract ViewModel binds(IntroVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IntroVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
