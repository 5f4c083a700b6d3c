/*
 * Builds BusPanelAppointmentsVM instances for Dagger from a provider of the appointments
 * repository. create wraps the provider, and each get resolves it and hands the result to
 * newInstance.
 */
package com.garmetix.ui.business.panel.reserve;

import com.garmetix.domain.repository.business.BusPanelAppointmentsRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelAppointmentsVM_Factory implements Factory<BusPanelAppointmentsVM> {
  private final Provider<BusPanelAppointmentsRepo> repoProvider;

  private BusPanelAppointmentsVM_Factory(Provider<BusPanelAppointmentsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BusPanelAppointmentsVM get() {
    // Returns a new view model on every call. Whether the repository is shared depends on the
    // provider behind repoProvider.
    return newInstance(repoProvider.get());
  }

  public static BusPanelAppointmentsVM_Factory create(
      Provider<BusPanelAppointmentsRepo> repoProvider) {
    return new BusPanelAppointmentsVM_Factory(repoProvider);
  }

  public static BusPanelAppointmentsVM newInstance(BusPanelAppointmentsRepo repo) {
    return new BusPanelAppointmentsVM(repo);
  }
}
