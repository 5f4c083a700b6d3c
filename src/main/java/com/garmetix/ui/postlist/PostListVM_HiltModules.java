/*
 * Registers PostListVM in Dagger's ViewModel multibinding maps, keyed lazily by class: BindsModule
 * maps the key to PostListVM as a ViewModel, and KeyModule maps the same key to true.
 */
package com.garmetix.ui.postlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PostListVM_HiltModules {
  private PostListVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PostListVM.class)
    public abstract ViewModel binds(PostListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PostListVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
