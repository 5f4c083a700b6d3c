/*
 * Registers BusPanelPartnersVM in Dagger's class-keyed maps: KeyModule contributes a true marker,
 * and BindsModule maps the same key to the view model as a ViewModel.
 */
package com.garmetix.ui.business.panel.partners;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BusPanelPartnersVM_HiltModules {
  private BusPanelPartnersVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusPanelPartnersVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: Dagger satisfies this binding with its own construction of BusPanelPartnersVM
     * and upcasts it to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BusPanelPartnersVM.class)
    public abstract ViewModel binds(BusPanelPartnersVM vm);
  }
}
