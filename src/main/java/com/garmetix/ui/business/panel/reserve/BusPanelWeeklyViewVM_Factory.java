/*
 * Builds BusPanelWeeklyViewVM for Dagger from two repositories: the weekly view repository from
 * this package and the domain-layer BusPanelAppointmentsRepo, which is the same type the
 * appointments view model factory uses. Each get resolves both providers and passes them to
 * newInstance in order.
 */
package com.garmetix.ui.business.panel.reserve;

import com.garmetix.domain.repository.business.BusPanelAppointmentsRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelWeeklyViewVM_Factory implements Factory<BusPanelWeeklyViewVM> {
  private final Provider<BusPanelWeeklyViewRepo> repoProvider;

  /**
   * Resolved from the same BusPanelAppointmentsRepo binding that BusPanelAppointmentsVM_Factory
   * draws on.
   */
  private final Provider<BusPanelAppointmentsRepo> appointmentsRepoProvider;

  private BusPanelWeeklyViewVM_Factory(Provider<BusPanelWeeklyViewRepo> repoProvider,
      Provider<BusPanelAppointmentsRepo> appointmentsRepoProvider) {
    this.repoProvider = repoProvider;
    this.appointmentsRepoProvider = appointmentsRepoProvider;
  }

  @Override
  public BusPanelWeeklyViewVM get() {
    // The argument order must match the constructor: the weekly view repository first, then the
    // appointments repository.
    return newInstance(repoProvider.get(), appointmentsRepoProvider.get());
  }

  public static BusPanelWeeklyViewVM_Factory create(Provider<BusPanelWeeklyViewRepo> repoProvider,
      Provider<BusPanelAppointmentsRepo> appointmentsRepoProvider) {
    return new BusPanelWeeklyViewVM_Factory(repoProvider, appointmentsRepoProvider);
  }

  public static BusPanelWeeklyViewVM newInstance(BusPanelWeeklyViewRepo repo,
      BusPanelAppointmentsRepo appointmentsRepo) {
    return new BusPanelWeeklyViewVM(repo, appointmentsRepo);
  }
}
