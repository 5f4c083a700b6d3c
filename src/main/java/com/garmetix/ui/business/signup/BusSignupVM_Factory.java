/*
 * Creates a BusSignupVM by taking a BusSignupRepository from the stored provider on each get and
 * passing it through newInstance to the constructor.
 */
package com.garmetix.ui.business.signup;

import com.garmetix.domain.repository.business.BusSignupRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BusSignupVM_Factory implements Factory<BusSignupVM> {
  private final Provider<BusSignupRepository> repoProvider;

  private BusSignupVM_Factory(Provider<BusSignupRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BusSignupVM get() {
    // Builds a fresh view model on every call; this factory caches no instance.
    return newInstance(repoProvider.get());
  }

  public static BusSignupVM_Factory create(Provider<BusSignupRepository> repoProvider) {
    return new BusSignupVM_Factory(repoProvider);
  }

  public static BusSignupVM newInstance(BusSignupRepository repo) {
    return new BusSignupVM(repo);
  }
}
