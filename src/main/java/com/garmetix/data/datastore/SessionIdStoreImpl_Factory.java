/*
 * Builds SessionIdStoreImpl objects over a Preferences DataStore. create keeps the DataStore
 * provider, and every get() resolves it and delegates to newInstance.
 */
package com.garmetix.data.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionIdStoreImpl_Factory implements Factory<SessionIdStoreImpl> {
    private final Provider<DataStore<Preferences>> dataStoreProvider;

    private SessionIdStoreImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public SessionIdStoreImpl get() {
        return newInstance(this.dataStoreProvider.get());
    }

    public static SessionIdStoreImpl_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new SessionIdStoreImpl_Factory(dataStoreProvider);
    }

    /**
     * Static path for callers that already hold a DataStore. It skips the provider and calls the
     * constructor directly, exactly as get() does after resolving.
     */
    public static SessionIdStoreImpl newInstance(DataStore<Preferences> dataStore) {
        return new SessionIdStoreImpl(dataStore);
    }
}
