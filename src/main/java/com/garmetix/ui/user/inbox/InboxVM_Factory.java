/*
 * Supplies InboxVM objects to Dagger: create wraps an InboxRepo provider, and get asks that
 * provider for a repository and passes it to newInstance.
 */
package com.garmetix.ui.user.inbox;

import com.garmetix.domain.repository.InboxRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxVM_Factory implements Factory<InboxVM> {
  private final Provider<InboxRepo> repoProvider;

  private InboxVM_Factory(Provider<InboxRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public InboxVM get() {
    // A new InboxVM is built on every call, because this factory keeps no instance of its own.
    return newInstance(repoProvider.get());
  }

  public static InboxVM_Factory create(Provider<InboxRepo> repoProvider) {
    return new InboxVM_Factory(repoProvider);
  }

  public static InboxVM newInstance(InboxRepo repo) {
    return new InboxVM(repo);
  }
}
