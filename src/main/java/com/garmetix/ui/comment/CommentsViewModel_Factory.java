/*
 * Builds CommentsViewModel objects for Dagger. create stores a provider for a CommentsRepo and one
 * for a UserSession. get asks each provider for a value and passes both to newInstance, which is
 * the only place that calls the constructor.
 */
package com.garmetix.ui.comment;

import com.garmetix.data.datastore.UserSession;
import com.garmetix.domain.repository.CommentsRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  private final Provider<CommentsRepo> repoProvider;

  private final Provider<UserSession> userSessionProvider;

  private CommentsViewModel_Factory(Provider<CommentsRepo> repoProvider,
      Provider<UserSession> userSessionProvider) {
    this.repoProvider = repoProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public CommentsViewModel get() {
    // Each call reads both providers again. Whether the same repo and session come back depends on
    // how those providers are bound.
    return newInstance(repoProvider.get(), userSessionProvider.get());
  }

  public static CommentsViewModel_Factory create(Provider<CommentsRepo> repoProvider,
      Provider<UserSession> userSessionProvider) {
    return new CommentsViewModel_Factory(repoProvider, userSessionProvider);
  }

  public static CommentsViewModel newInstance(CommentsRepo repo, UserSession userSession) {
    return new CommentsViewModel(repo, userSession);
  }
}
