/*
 * Adds LoginVM to two Dagger maps keyed by its class: BindsModule enters the LoginVM binding under
 * the ViewModel type, and KeyModule enters the constant true.
 */
package com.garmetix.ui.user.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginVM_HiltModules {
  private LoginVM_HiltModules() {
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
    @LazyClassKey(LoginVM.class)
    public abstract ViewModel binds(LoginVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
