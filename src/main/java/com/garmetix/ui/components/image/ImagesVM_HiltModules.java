/*
 * Registers ImagesVM in a Dagger ViewModel map and a Boolean map, both under the same lazy class
 * key for ImagesVM.
 */
package com.garmetix.ui.components.image;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImagesVM_HiltModules {
  private ImagesVM_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete ImagesVM as a ViewModel map value without writing a body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ImagesVM.class)
    public abstract ViewModel binds(ImagesVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true, so the only fact this entry records is that ImagesVM's key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ImagesVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
