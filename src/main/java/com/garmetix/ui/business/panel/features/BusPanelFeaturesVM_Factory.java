/*
 * Builds BusPanelFeaturesVM objects for Dagger. create stores a repository provider, and each get
 * call takes one repository from it and passes it to newInstance, which calls the view model
 * constructor.
 */
package com.garmetix.ui.business.panel.features;

import com.garmetix.domain.repository.business.BusPanelFeaturesRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelFeaturesVM_Factory implements Factory<BusPanelFeaturesVM> {
  private final Provider<BusPanelFeaturesRepo> repoProvider;

  private BusPanelFeaturesVM_Factory(Provider<BusPanelFeaturesRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BusPanelFeaturesVM get() {
    // The provider is queried on each get, so repository reuse follows the provider's scope.
    return newInstance(repoProvider.get());
  }

  public static BusPanelFeaturesVM_Factory create(Provider<BusPanelFeaturesRepo> repoProvider) {
    return new BusPanelFeaturesVM_Factory(repoProvider);
  }

  public static BusPanelFeaturesVM newInstance(BusPanelFeaturesRepo repo) {
    return new BusPanelFeaturesVM(repo);
  }
}
