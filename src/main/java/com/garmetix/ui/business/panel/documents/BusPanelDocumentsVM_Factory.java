/*
 * Builds BusPanelDocumentsVM objects for Dagger. create wraps a repository provider, and each get
 * call asks that provider for a repository and hands it to newInstance, which runs the view model
 * constructor.
 */
package com.garmetix.ui.business.panel.documents;

import com.garmetix.domain.repository.business.BusPanelDocumentsRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelDocumentsVM_Factory implements Factory<BusPanelDocumentsVM> {
  private final Provider<BusPanelDocumentsRepo> repoProvider;

  private BusPanelDocumentsVM_Factory(Provider<BusPanelDocumentsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BusPanelDocumentsVM get() {
    // A new repository is requested on every get, so whether view models share one repository
    // depends on the provider's scope.
    return newInstance(repoProvider.get());
  }

  public static BusPanelDocumentsVM_Factory create(Provider<BusPanelDocumentsRepo> repoProvider) {
    return new BusPanelDocumentsVM_Factory(repoProvider);
  }

  public static BusPanelDocumentsVM newInstance(BusPanelDocumentsRepo repo) {
    return new BusPanelDocumentsVM(repo);
  }
}
