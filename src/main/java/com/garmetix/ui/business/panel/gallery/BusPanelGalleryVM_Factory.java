/*
 * Builds BusPanelGalleryVM objects for Dagger. create keeps a repository provider, and each get
 * call pulls a repository from it into newInstance, which calls the view model constructor.
 */
package com.garmetix.ui.business.panel.gallery;

import com.garmetix.domain.repository.business.BusPanelGalleryRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusPanelGalleryVM_Factory implements Factory<BusPanelGalleryVM> {
  private final Provider<BusPanelGalleryRepo> repoProvider;

  private BusPanelGalleryVM_Factory(Provider<BusPanelGalleryRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BusPanelGalleryVM get() {
    // Each get asks the provider again, so sharing of the repository depends on its scope.
    return newInstance(repoProvider.get());
  }

  public static BusPanelGalleryVM_Factory create(Provider<BusPanelGalleryRepo> repoProvider) {
    return new BusPanelGalleryVM_Factory(repoProvider);
  }

  public static BusPanelGalleryVM newInstance(BusPanelGalleryRepo repo) {
    return new BusPanelGalleryVM(repo);
  }
}
