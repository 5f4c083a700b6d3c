/*
 * Creates BusPanelDetailVM instances from a BusPanelDetailRepo provider. create stores the
 * provider, and get fetches a repo from it and passes that repo to newInstance, which constructs
 * the view model directly.
 */
package com.garmetix.ui.business.panel.detail;

import com.garmetix.domain.repository.business.BusPanelDetailRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelDetailVM_Factory implements Factory<BusPanelDetailVM> {
  private final Provider<BusPanelDetailRepo> repoProvider;

  private BusPanelDetailVM_Factory(Provider<BusPanelDetailRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BusPanelDetailVM get() {
    // Each call requests a repo anew and wraps it in a fresh BusPanelDetailVM, so no instance is
    // reused by this factory.
    return newInstance(repoProvider.get());
  }

  public static BusPanelDetailVM_Factory create(Provider<BusPanelDetailRepo> repoProvider) {
    return new BusPanelDetailVM_Factory(repoProvider);
  }

  public static BusPanelDetailVM newInstance(BusPanelDetailRepo repo) {
    return new BusPanelDetailVM(repo);
  }
}
