/*
 * Builds BusPanelBookingVM for Dagger from a provider of BusPanelBookingRepo, a type declared in
 * this same package, so it needs no import. Each get resolves the repository and constructs a new
 * view model from it.
 */
package com.garmetix.ui.business.panel.reserve;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelBookingVM_Factory implements Factory<BusPanelBookingVM> {
  private final Provider<BusPanelBookingRepo> repoProvider;

  private BusPanelBookingVM_Factory(Provider<BusPanelBookingRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BusPanelBookingVM get() {
    return newInstance(repoProvider.get());
  }

  public static BusPanelBookingVM_Factory create(Provider<BusPanelBookingRepo> repoProvider) {
    return new BusPanelBookingVM_Factory(repoProvider);
  }

  public static BusPanelBookingVM newInstance(BusPanelBookingRepo repo) {
    return new BusPanelBookingVM(repo);
  }
}
