/*
 * Builds BusPanelWorkingHoursVM objects for Dagger from three repositories: working hours,
 * features and partners. create stores one provider for each, and every get call pulls one value
 * from each provider and passes all three to newInstance, which calls the view model constructor.
 */
package com.garmetix.ui.business.panel.hours;

import com.garmetix.domain.repository.business.BusPanelFeaturesRepo;
import com.garmetix.domain.repository.business.BusPanelPartnersRepo;
import com.garmetix.domain.repository.business.BusPanelWorkingHoursRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelWorkingHoursVM_Factory implements Factory<BusPanelWorkingHoursVM> {
  /**
   * This provider supplies the working-hours repository. The other two providers follow the same
   * constructor order.
   */
  private final Provider<BusPanelWorkingHoursRepo> repoProvider;

  private final Provider<BusPanelFeaturesRepo> featuresRepoProvider;

  private final Provider<BusPanelPartnersRepo> partnersRepoProvider;

  private BusPanelWorkingHoursVM_Factory(Provider<BusPanelWorkingHoursRepo> repoProvider,
      Provider<BusPanelFeaturesRepo> featuresRepoProvider,
      Provider<BusPanelPartnersRepo> partnersRepoProvider) {
    this.repoProvider = repoProvider;
    this.featuresRepoProvider = featuresRepoProvider;
    this.partnersRepoProvider = partnersRepoProvider;
  }

  @Override
  public BusPanelWorkingHoursVM get() {
    // Providers are read left to right: working hours, then features, then partners. Each get asks
    // all three again, so whether repositories are shared follows each provider's scope.
    return newInstance(repoProvider.get(), featuresRepoProvider.get(), partnersRepoProvider.get());
  }

  public static BusPanelWorkingHoursVM_Factory create(
      Provider<BusPanelWorkingHoursRepo> repoProvider,
      Provider<BusPanelFeaturesRepo> featuresRepoProvider,
      Provider<BusPanelPartnersRepo> partnersRepoProvider) {
    return new BusPanelWorkingHoursVM_Factory(repoProvider, featuresRepoProvider, partnersRepoProvider);
  }

  /**
   * Being static, this lets callers that already hold the three repositories build the view model
   * without wrapping them in providers. Because the three parameter types differ, arguments passed
   * in the wrong order fail to compile.
   */
  public static BusPanelWorkingHoursVM newInstance(BusPanelWorkingHoursRepo repo,
      BusPanelFeaturesRepo featuresRepo, BusPanelPartnersRepo partnersRepo) {
    return new BusPanelWorkingHoursVM(repo, featuresRepo, partnersRepo);
  }
}
