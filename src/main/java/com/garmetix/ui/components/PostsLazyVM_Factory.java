/*
 * Creates PostsLazyVM objects for Dagger from four providers: a PostsLazyRepo, a UserSession, an
 * AnalyticsTracker and a Context. create captures the providers, and get resolves each one and
 * hands the results to newInstance. Only newInstance calls the constructor, so if its parameter
 * list changes, newInstance and the argument order in get must change with it.
 */
package com.garmetix.ui.components;

import android.content.Context;

import com.garmetix.analytics.AnalyticsTracker;
import com.garmetix.data.datastore.UserSession;
import com.garmetix.domain.repository.PostsLazyRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PostsLazyVM_Factory implements Factory<PostsLazyVM> {
  private final Provider<PostsLazyRepo> repoProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Supplies the Context that newInstance passes to the constructor's app parameter.
   */
  private final Provider<Context> appProvider;

  private PostsLazyVM_Factory(Provider<PostsLazyRepo> repoProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Context> appProvider) {
    this.repoProvider = repoProvider;
    this.userSessionProvider = userSessionProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appProvider = appProvider;
  }

  @Override
  public PostsLazyVM get() {
    // Providers are read in constructor order (repo, session, tracker, context), and every call
    // reads all four anew.
    return newInstance(repoProvider.get(), userSessionProvider.get(), analyticsTrackerProvider.get(), appProvider.get());
  }

  public static PostsLazyVM_Factory create(Provider<PostsLazyRepo> repoProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Context> appProvider) {
    return new PostsLazyVM_Factory(repoProvider, userSessionProvider, analyticsTrackerProvider, appProvider);
  }

  /**
   * Static, so it can build a PostsLazyVM from dependencies already at hand without any factory or
   * providers.
   */
  public static PostsLazyVM newInstance(PostsLazyRepo repo, UserSession userSession,
      AnalyticsTracker analyticsTracker, Context app) {
    return new PostsLazyVM(repo, userSession, analyticsTracker, app);
  }
}
