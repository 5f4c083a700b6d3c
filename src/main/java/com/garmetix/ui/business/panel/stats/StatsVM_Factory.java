/*
 * Produces StatsVM instances: get asks the stored StatsRepo provider for a repository and passes
 * it to newInstance, which can also be called directly with a repository.
 */
package com.garmetix.ui.business.panel.stats;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StatsVM_Factory implements Factory<StatsVM> {
  private final Provider<StatsRepo> repoProvider;

  private StatsVM_Factory(Provider<StatsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public StatsVM get() {
    return newInstance(repoProvider.get());
  }

  // create only wraps the provider; nothing is resolved until get runs.
  public static StatsVM_Factory create(Provider<StatsRepo> repoProvider) {
    return new StatsVM_Factory(repoProvider);
  }

  public static StatsVM newInstance(StatsRepo repo) {
    return new StatsVM(repo);
  }
}
