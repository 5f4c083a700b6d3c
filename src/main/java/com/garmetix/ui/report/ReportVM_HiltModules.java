/*
 * Registers ReportVM in Dagger's ViewModel multibinding maps, keyed lazily by class: BindsModule
 * maps the key to ReportVM as a ViewModel, and KeyModule maps the same key to true.
 */
package com.garmetix.ui.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReportVM_HiltModules {
  private ReportVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReportVM.class)
    public abstract ViewModel binds(ReportVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
