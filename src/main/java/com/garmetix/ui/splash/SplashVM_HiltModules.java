/*
 * Registers SplashVM in Dagger's class-keyed maps through two modules. BindsModule exposes the
 * instance as a ViewModel, and KeyModule stores a flag under the same key.
 */
package com.garmetix.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashVM_HiltModules {
  private SplashVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SplashVM.class)
    public abstract ViewModel binds(SplashVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SplashVM.class)
    public static boolean provide() {
      // The true value is a marker; only the key's presence matters.
      return true;
    }
  }
}
