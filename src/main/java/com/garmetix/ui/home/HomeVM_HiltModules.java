/*
 * Registers HomeVM in two Dagger map multibindings keyed lazily by its class. BindsModule supplies
 * the view model, and KeyModule supplies a Boolean flag.
 */
package com.garmetix.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeVM_HiltModules {
  private HomeVM_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * With no body, this entry maps HomeVM's key to the HomeVM that Dagger already knows how to
     * build.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HomeVM.class)
    public abstract ViewModel binds(HomeVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The result never varies, so the entry records only that HomeVM's key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HomeVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
