/*
 * Declares two Dagger modules that put BusSignupVM into class-keyed maps: BindsModule supplies the
 * instance as a ViewModel, and KeyModule supplies true under the same key.
 */
package com.garmetix.ui.business.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusSignupVM_HiltModules {
  /**
   * Private constructor, because the outer class only groups the nested modules.
   */
  private BusSignupVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BusSignupVM.class)
    public abstract ViewModel binds(BusSignupVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusSignupVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
