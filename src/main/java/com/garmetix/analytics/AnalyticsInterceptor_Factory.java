/*
 * Builds AnalyticsInterceptor objects. create wraps a SessionIdStore provider, and each get()
 * resolves it and passes the store to newInstance.
 */
package com.garmetix.analytics;

import com.garmetix.data.datastore.SessionIdStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsInterceptor_Factory implements Factory<AnalyticsInterceptor> {
    private final Provider<SessionIdStore> sessionIdStoreProvider;

    private AnalyticsInterceptor_Factory(Provider<SessionIdStore> sessionIdStoreProvider) {
        this.sessionIdStoreProvider = sessionIdStoreProvider;
    }

    @Override
    public AnalyticsInterceptor get() {
        return newInstance(this.sessionIdStoreProvider.get());
    }

    public static AnalyticsInterceptor_Factory create(Provider<SessionIdStore> sessionIdStoreProvider) {
        return new AnalyticsInterceptor_Factory(sessionIdStoreProvider);
    }

    /**
     * Static entry point that constructs directly from a SessionIdStore the caller already holds,
     * without any provider. get() delegates here, so both paths build the object the same way.
     */
    public static AnalyticsInterceptor newInstance(SessionIdStore sessionIdStore) {
        return new AnalyticsInterceptor(sessionIdStore);
    }
}
