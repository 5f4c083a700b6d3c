/*
 * Builds AnalyticsTracker objects from an AnalyticsBuffer and an AnalyticsRepo. create holds a
 * provider for each, and get() resolves both and delegates to newInstance, which calls the
 * constructor with the buffer first and the repo second.
 */
package com.garmetix.analytics;

import com.garmetix.domain.repository.AnalyticsRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsTracker_Factory implements Factory<AnalyticsTracker> {
    private final Provider<AnalyticsBuffer> bufferProvider;
    private final Provider<AnalyticsRepo> repoProvider;

    private AnalyticsTracker_Factory(Provider<AnalyticsBuffer> bufferProvider, Provider<AnalyticsRepo> repoProvider) {
        this.bufferProvider = bufferProvider;
        this.repoProvider = repoProvider;
    }

    @Override
    public AnalyticsTracker get() {
        // Both providers are resolved on every call, so each get() constructs a new tracker.
        return newInstance(this.bufferProvider.get(), this.repoProvider.get());
    }

    public static AnalyticsTracker_Factory create(Provider<AnalyticsBuffer> bufferProvider, Provider<AnalyticsRepo> repoProvider) {
        return new AnalyticsTracker_Factory(bufferProvider, repoProvider);
    }

    public static AnalyticsTracker newInstance(AnalyticsBuffer analyticsBuffer, AnalyticsRepo analyticsRepo) {
        return new AnalyticsTracker(analyticsBuffer, analyticsRepo);
    }
}
