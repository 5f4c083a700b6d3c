/*
 * Builds a BusPanelServicesVM for dependency injection. The factory keeps a provider for the
 * repository, and each get call takes a repository from it and passes it to the view model
 * constructor through newInstance.
 */
package com.garmetix.ui.business.panel.services;

import com.garmetix.domain.repository.business.BusPanelServicesRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BusPanelServicesVM_Factory implements Factory<BusPanelServicesVM> {
  // This provider is queried on every get call, so whether view models share one repository
  // depends on how the provider is scoped.
  private final Provider<BusPanelServicesRepo> repoProvider;

  private BusPanelServicesVM_Factory(Provider<BusPanelServicesRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BusPanelServicesVM get() {
    return newInstance(repoProvider.get());
  }

  public static BusPanelServicesVM_Factory create(Provider<BusPanelServicesRepo> repoProvider) {
    return new BusPanelServicesVM_Factory(repoProvider);
  }

  public static BusPanelServicesVM newInstance(BusPanelServicesRepo repo) {
    return new BusPanelServicesVM(repo);
  }
}
