/*
 * Creates a new BusPanelPartnersVM on each get call from whatever BusPanelPartnersRepo the
 * injected provider returns; create wraps a provider, and newInstance builds directly from a repo.
 */
package com.garmetix.ui.business.panel.partners;

import com.garmetix.domain.repository.business.BusPanelPartnersRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelPartnersVM_Factory implements Factory<BusPanelPartnersVM> {
  private final Provider<BusPanelPartnersRepo> repoProvider;

  private BusPanelPartnersVM_Factory(Provider<BusPanelPartnersRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * The repo is fetched on every call, so whether it is shared depends on the provider's scope.
   */
  @Override
  public BusPanelPartnersVM get() {
    return newInstance(repoProvider.get());
  }

  public static BusPanelPartnersVM_Factory create(Provider<BusPanelPartnersRepo> repoProvider) {
    return new BusPanelPartnersVM_Factory(repoProvider);
  }

  public static BusPanelPartnersVM newInstance(BusPanelPartnersRepo repo) {
    return new BusPanelPartnersVM(repo);
  }
}
