/*
 * Builds BusPanelMainVM instances for Dagger: each get call pulls a BusPanelMainRepo and a
 * StatsRepo from the two stored providers and passes them, in that order, to the view model's
 * constructor through newInstance.
 */
package com.garmetix.ui.business.panel.main;

import com.garmetix.domain.repository.business.BusPanelMainRepo;
import com.garmetix.ui.business.panel.stats.StatsRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelMainVM_Factory implements Factory<BusPanelMainVM> {
  private final Provider<BusPanelMainRepo> repoProvider;

  private final Provider<StatsRepo> statsRepoProvider;

  private BusPanelMainVM_Factory(Provider<BusPanelMainRepo> repoProvider,
      Provider<StatsRepo> statsRepoProvider) {
    this.repoProvider = repoProvider;
    this.statsRepoProvider = statsRepoProvider;
  }

  /**
   * Both providers are asked again on every call, so whether the repos are shared between view
   * models depends on how those providers are scoped.
   */
  @Override
  public BusPanelMainVM get() {
    return newInstance(repoProvider.get(), statsRepoProvider.get());
  }

  public static BusPanelMainVM_Factory create(Provider<BusPanelMainRepo> repoProvider,
      Provider<StatsRepo> statsRepoProvider) {
    return new BusPanelMainVM_Factory(repoProvider, statsRepoProvider);
  }

  public static BusPanelMainVM newInstance(BusPanelMainRepo repo, StatsRepo statsRepo) {
    return new BusPanelMainVM(repo, statsRepo);
  }
}
