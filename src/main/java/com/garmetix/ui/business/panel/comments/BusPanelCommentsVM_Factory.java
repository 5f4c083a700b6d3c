/*
 * Produces BusPanelCommentsVM instances from a BusPanelCommentsRepo provider. create stores the
 * provider, and get reads a repo from it and forwards that repo to newInstance, which invokes the
 * BusPanelCommentsVM constructor.
 */
package com.garmetix.ui.business.panel.comments;

import com.garmetix.domain.repository.business.BusPanelCommentsRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelCommentsVM_Factory implements Factory<BusPanelCommentsVM> {
  private final Provider<BusPanelCommentsRepo> repoProvider;

  private BusPanelCommentsVM_Factory(Provider<BusPanelCommentsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BusPanelCommentsVM get() {
    // A repo is requested on every call, and a new view model wraps it each time. Repo sharing is
    // decided by the provider.
    return newInstance(repoProvider.get());
  }

  public static BusPanelCommentsVM_Factory create(Provider<BusPanelCommentsRepo> repoProvider) {
    return new BusPanelCommentsVM_Factory(repoProvider);
  }

  public static BusPanelCommentsVM newInstance(BusPanelCommentsRepo repo) {
    return new BusPanelCommentsVM(repo);
  }
}
