/*
 * Adds ProfileVM to two Dagger maps keyed by its class: BindsModule enters the ProfileVM binding
 * under the ViewModel type, and KeyModule enters the constant true.
 */
package com.garmetix.ui.user.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileVM_HiltModules {
  private ProfileVM_HiltModules() {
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
    @LazyClassKey(ProfileVM.class)
    public abstract ViewModel binds(ProfileVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
