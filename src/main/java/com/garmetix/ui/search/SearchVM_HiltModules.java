/*
 * Registers SearchVM in Dagger's class-keyed maps through two modules. BindsModule exposes the
 * instance as a ViewModel, and KeyModule stores a flag under the same key.
 */
package com.garmetix.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchVM_HiltModules {
  private SearchVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchVM.class)
    public abstract ViewModel binds(SearchVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchVM.class)
    public static boolean provide() {
      // Only the key's presence matters; the true value is a marker.
      return true;
    }
  }
}
