/*
 * Supplies ReservesVM objects to Dagger: create wraps a provider of ReservesRepo, a type from this
 * same package, and get passes its result to newInstance.
 */
package com.garmetix.ui.user.reserves;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReservesVM_Factory implements Factory<ReservesVM> {
  private final Provider<ReservesRepo> repoProvider;

  private ReservesVM_Factory(Provider<ReservesRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ReservesVM get() {
    // A new ReservesVM is built on every call, because this factory keeps no instance of its own.
    return newInstance(repoProvider.get());
  }

  public static ReservesVM_Factory create(Provider<ReservesRepo> repoProvider) {
    return new ReservesVM_Factory(repoProvider);
  }

  public static ReservesVM newInstance(ReservesRepo repo) {
    return new ReservesVM(repo);
  }
}
