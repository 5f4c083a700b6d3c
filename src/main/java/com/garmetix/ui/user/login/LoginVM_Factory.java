/*
 * Supplies LoginVM objects to Dagger: create wraps a LoginRepository provider, and get asks that
 * provider for a repository and passes it to newInstance.
 */
package com.garmetix.ui.user.login;

import com.garmetix.domain.repository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginVM_Factory implements Factory<LoginVM> {
  private final Provider<LoginRepository> repoProvider;

  private LoginVM_Factory(Provider<LoginRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LoginVM get() {
    // Every call builds a new LoginVM from whatever the provider returns, because this factory
    // keeps no instance of its own.
    return newInstance(repoProvider.get());
  }

  public static LoginVM_Factory create(Provider<LoginRepository> repoProvider) {
    return new LoginVM_Factory(repoProvider);
  }

  public static LoginVM newInstance(LoginRepository repo) {
    return new LoginVM(repo);
  }
}
