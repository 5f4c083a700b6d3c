/*
 * Registers PostsLazyVM in two Dagger map multibindings that share one lazy class key. The
 * ViewModel map gets the instance itself, and the Boolean map gets a flag.
 */
package com.garmetix.ui.components;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PostsLazyVM_HiltModules {
  private PostsLazyVM_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PostsLazyVM.class)
    public abstract ViewModel binds(PostsLazyVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true means this map entry carries only the presence of PostsLazyVM's key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PostsLazyVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
