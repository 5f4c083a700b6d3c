/*
 * Registers UserFollowingsVM in Dagger's class-keyed maps through two modules. BindsModule exposes
 * the instance as a ViewModel, and KeyModule stores a flag under the same key.
 */
package com.garmetix.ui.user.followings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserFollowingsVM_HiltModules {
  private UserFollowingsVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserFollowingsVM.class)
    public abstract ViewModel binds(UserFollowingsVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserFollowingsVM.class)
    public static boolean provide() {
      // The true value is a marker; only the key's presence in the map matters.
      return true;
    }
  }
}
