/*
 * Builds BusDetailVM instances from four providers: a BusDetailRepo, a UserSession, an
 * AnalyticsTracker and a Context. create stores the providers. get asks each provider for a value
 * in that order and hands the values to newInstance, which passes them to the BusDetailVM
 * constructor in the same order.
 */
package com.garmetix.ui.busdetail;

import android.content.Context;

import com.garmetix.analytics.AnalyticsTracker;
import com.garmetix.data.datastore.UserSession;
import com.garmetix.domain.repository.BusDetailRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusDetailVM_Factory implements Factory<BusDetailVM> {
  private final Provider<BusDetailRepo> repoProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Context> appProvider;

  private BusDetailVM_Factory(Provider<BusDetailRepo> repoProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Context> appProvider) {
    this.repoProvider = repoProvider;
    this.userSessionProvider = userSessionProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appProvider = appProvider;
  }

  @Override
  public BusDetailVM get() {
    // Each provider is queried once per call, so every get builds a new BusDetailVM. Whether the
    // repo, session, tracker and context are shared between view models is up to the providers
    // passed to create.
    return newInstance(repoProvider.get(), userSessionProvider.get(), analyticsTrackerProvider.get(), appProvider.get());
  }

  public static BusDetailVM_Factory create(Provider<BusDetailRepo> repoProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Context> appProvider) {
    return new BusDetailVM_Factory(repoProvider, userSessionProvider, analyticsTrackerProvider, appProvider);
  }

  /**
   * Lets callers build a BusDetailVM from ready values without any providers. The parameter order
   * must stay in step with the BusDetailVM constructor.
   */
  public static BusDetailVM newInstance(BusDetailRepo repo, UserSession userSession,
      AnalyticsTracker analyticsTracker, Context app) {
    return new BusDetailVM(repo, userSession, analyticsTracker, app);
  }
}
