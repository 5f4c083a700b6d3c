/*
 * Builds SearchVM instances for dependency injection. create wraps three providers once. Each get
 * call then pulls a SearchRepo, UserSession and AnalyticsTracker from them and hands them to
 * newInstance, which calls the SearchVM constructor with those values.
 */
package com.garmetix.ui.search;

import com.garmetix.analytics.AnalyticsTracker;
import com.garmetix.data.datastore.UserSession;
import com.garmetix.domain.repository.SearchRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchVM_Factory implements Factory<SearchVM> {
  private final Provider<SearchRepo> repoProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private SearchVM_Factory(Provider<SearchRepo> repoProvider,
      Provider<UserSession> userSessionProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.repoProvider = repoProvider;
    this.userSessionProvider = userSessionProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SearchVM get() {
    // The providers are asked on every get, so whether a dependency is shared or new each time
    // depends on each provider.
    return newInstance(repoProvider.get(), userSessionProvider.get(), analyticsTrackerProvider.get());
  }

  public static SearchVM_Factory create(Provider<SearchRepo> repoProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SearchVM_Factory(repoProvider, userSessionProvider, analyticsTrackerProvider);
  }

  /**
   * Builds a SearchVM without providers, with arguments in the SearchVM constructor's order.
   */
  public static SearchVM newInstance(SearchRepo repo, UserSession userSession,
      AnalyticsTracker tracker) {
    return new SearchVM(repo, userSession, tracker);
  }
}
