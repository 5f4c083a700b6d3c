/*
 * Writes five dependencies into an existing GarmetixApp. create wraps one provider per dependency.
 * injectMembers takes a value from each provider and passes it to a static setter that assigns the
 * matching field.
 */
package com.garmetix;

import coil.ImageLoader;

import com.garmetix.analytics.AnalyticsBuffer;
import com.garmetix.analytics.AnalyticsTracker;
import com.garmetix.data.datastore.AuthStore;
import com.garmetix.data.datastore.SessionIdStore;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills GarmetixApp's fields after the instance exists. Those fields must stay reachable from this
 * package, because they are assigned directly.
 */
public final class GarmetixApp_MembersInjector implements MembersInjector<GarmetixApp> {
  /**
   * One provider per field, kept for the injector's lifetime and asked again on every
   * injectMembers call.
   */
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SessionIdStore> sessionIdStoreProvider;

  private final Provider<AnalyticsBuffer> analyticsBufferProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Private, so instances come only through create; the five providers are stored as given.
   */
  private GarmetixApp_MembersInjector(Provider<AuthStore> authStoreProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<SessionIdStore> sessionIdStoreProvider,
      Provider<AnalyticsBuffer> analyticsBufferProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.authStoreProvider = authStoreProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionIdStoreProvider = sessionIdStoreProvider;
    this.analyticsBufferProvider = analyticsBufferProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Fields are set in a fixed order: authStore, imageLoader, sessionIdStore, analyticsBuffer,
   * analyticsTracker. If a get throws, the fields before it are already set and the rest keep
   * their old values. Whether two calls hand out the same objects depends on how each binding is
   * scoped.
   */
  @Override
  public void injectMembers(GarmetixApp instance) {
    injectAuthStore(instance, authStoreProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSessionIdStore(instance, sessionIdStoreProvider.get());
    injectAnalyticsBuffer(instance, analyticsBufferProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static MembersInjector<GarmetixApp> create(Provider<AuthStore> authStoreProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<SessionIdStore> sessionIdStoreProvider,
      Provider<AnalyticsBuffer> analyticsBufferProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new GarmetixApp_MembersInjector(authStoreProvider, imageLoaderProvider, sessionIdStoreProvider, analyticsBufferProvider, analyticsTrackerProvider);
  }

  /**
   * The static setters can be called without an injector instance; each stores its argument as is,
   * null included.
   */
  public static void injectAuthStore(GarmetixApp instance, AuthStore authStore) {
    instance.authStore = authStore;
  }

  public static void injectImageLoader(GarmetixApp instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSessionIdStore(GarmetixApp instance, SessionIdStore sessionIdStore) {
    instance.sessionIdStore = sessionIdStore;
  }

  public static void injectAnalyticsBuffer(GarmetixApp instance, AnalyticsBuffer analyticsBuffer) {
    instance.analyticsBuffer = analyticsBuffer;
  }

  public static void injectAnalyticsTracker(GarmetixApp instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
