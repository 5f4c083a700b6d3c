/*
 * Builds ReserveVM for Dagger from a ReserveRepo, a BusDetailRepo and a UserSession. create only
 * stores the three providers; nothing is resolved until get runs. Each get call then pulls one
 * value from every provider and passes them to newInstance, so every call yields a new ReserveVM.
 */
package com.garmetix.ui.reserve;

import com.garmetix.data.datastore.UserSession;
import com.garmetix.domain.repository.BusDetailRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReserveVM_Factory implements Factory<ReserveVM> {
  private final Provider<ReserveRepo> repoProvider;

  private final Provider<BusDetailRepo> busDetailRepoProvider;

  private final Provider<UserSession> userSessionProvider;

  private ReserveVM_Factory(Provider<ReserveRepo> repoProvider,
      Provider<BusDetailRepo> busDetailRepoProvider, Provider<UserSession> userSessionProvider) {
    this.repoProvider = repoProvider;
    this.busDetailRepoProvider = busDetailRepoProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ReserveVM get() {
    // Providers are read in constructor order, repo, busDetailRepo, userSession; adding a
    // constructor parameter means adding a provider field and argument here too.
    return newInstance(repoProvider.get(), busDetailRepoProvider.get(), userSessionProvider.get());
  }

  public static ReserveVM_Factory create(Provider<ReserveRepo> repoProvider,
      Provider<BusDetailRepo> busDetailRepoProvider, Provider<UserSession> userSessionProvider) {
    return new ReserveVM_Factory(repoProvider, busDetailRepoProvider, userSessionProvider);
  }

  public static ReserveVM newInstance(ReserveRepo repo, BusDetailRepo busDetailRepo,
      UserSession userSession) {
    return new ReserveVM(repo, busDetailRepo, userSession);
  }
}
