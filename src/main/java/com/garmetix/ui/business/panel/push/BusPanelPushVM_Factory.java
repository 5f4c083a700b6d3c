/*
 * Produces a BusPanelPushVM for each get call, handing it the BusPanelPushRepo obtained from the
 * injected provider; newInstance builds one directly from a given repo.
 */
package com.garmetix.ui.business.panel.push;

import com.garmetix.domain.repository.business.BusPanelPushRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelPushVM_Factory implements Factory<BusPanelPushVM> {
  private final Provider<BusPanelPushRepo> repoProvider;

  private BusPanelPushVM_Factory(Provider<BusPanelPushRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Each call asks the provider again, so whether the repo is shared follows the provider's scope.
   */
  @Override
  public BusPanelPushVM get() {
    return newInstance(repoProvider.get());
  }

  public static BusPanelPushVM_Factory create(Provider<BusPanelPushRepo> repoProvider) {
    return new BusPanelPushVM_Factory(repoProvider);
  }

  public static BusPanelPushVM newInstance(BusPanelPushRepo repo) {
    return new BusPanelPushVM(repo);
  }
}
