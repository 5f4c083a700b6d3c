/*
 * Builds BusListVM instances from four injected dependencies: a list repository, the user session,
 * an Android Context and an analytics tracker. The factory stores one provider for each
 * dependency. get resolves all four and passes them to newInstance, whose parameter order must
 * match the BusListVM constructor. create only wraps the providers, so nothing is resolved until
 * get runs.
 */
package com.garmetix.ui.buslist;

import android.content.Context;

import com.garmetix.analytics.AnalyticsTracker;
import com.garmetix.data.datastore.UserSession;
import com.garmetix.domain.repository.BusListRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BusListVM_Factory implements Factory<BusListVM> {
  private final Provider<BusListRepo> repoProvider;

  private final Provider<UserSession> userSessionProvider;

  // Which Context this yields depends on the binding it is wired to; the factory sees only the
  // Context type.
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private BusListVM_Factory(Provider<BusListRepo> repoProvider,
      Provider<UserSession> userSessionProvider, Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.repoProvider = repoProvider;
    this.userSessionProvider = userSessionProvider;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public BusListVM get() {
    // The providers are asked in argument order, left to right: repository, session, context,
    // tracker. Each call produces a new view model.
    return newInstance(repoProvider.get(), userSessionProvider.get(), contextProvider.get(), analyticsTrackerProvider.get());
  }

  public static BusListVM_Factory create(Provider<BusListRepo> repoProvider,
      Provider<UserSession> userSessionProvider, Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new BusListVM_Factory(repoProvider, userSessionProvider, contextProvider, analyticsTrackerProvider);
  }

  public static BusListVM newInstance(BusListRepo repo, UserSession userSession, Context context,
      AnalyticsTracker analyticsTracker) {
    return new BusListVM(repo, userSession, context, analyticsTracker);
  }
}
