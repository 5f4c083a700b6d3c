/*
 * Produces a BusPanelPostVM for each get call, passing it the BusPanelPostRepo obtained from the
 * injected provider; newInstance allows construction without a provider.
 */
package com.garmetix.ui.business.panel.post;

import com.garmetix.domain.repository.business.BusPanelPostRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelPostVM_Factory implements Factory<BusPanelPostVM> {
  private final Provider<BusPanelPostRepo> repoProvider;

  private BusPanelPostVM_Factory(Provider<BusPanelPostRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * The provider is consulted on every call, so repo sharing follows its scope.
   */
  @Override
  public BusPanelPostVM get() {
    return newInstance(repoProvider.get());
  }

  public static BusPanelPostVM_Factory create(Provider<BusPanelPostRepo> repoProvider) {
    return new BusPanelPostVM_Factory(repoProvider);
  }

  public static BusPanelPostVM newInstance(BusPanelPostRepo repo) {
    return new BusPanelPostVM(repo);
  }
}
