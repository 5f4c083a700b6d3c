/*
 * Adds BusPanelGalleryVM to two Dagger map multibindings keyed by its class. BindsModule maps the
 * key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.garmetix.ui.business.panel.gallery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusPanelGalleryVM_HiltModules {
  private BusPanelGalleryVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BusPanelGalleryVM.class)
    public abstract ViewModel binds(BusPanelGalleryVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusPanelGalleryVM.class)
    public static boolean provide() {
      // The value is constant, so only the key's presence matters.
      return true;
    }
  }
}
