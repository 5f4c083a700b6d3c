/*
 * Builds BusStoreImpl objects over a Preferences DataStore. create stores the DataStore provider,
 * and each get() resolves it and passes the result to newInstance.
 */
package com.garmetix.data.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusStoreImpl_Factory implements Factory<BusStoreImpl> {
    private final Provider<DataStore<Preferences>> dataStoreProvider;

    private BusStoreImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public BusStoreImpl get() {
        return newInstance(this.dataStoreProvider.get());
    }

    public static BusStoreImpl_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new BusStoreImpl_Factory(dataStoreProvider);
    }

    /**
     * Constructs directly from a DataStore that is already resolved. get() routes through here, so
     * both paths share one construction step.
     */
    public static BusStoreImpl newInstance(DataStore<Preferences> dataStore) {
        return new BusStoreImpl(dataStore);
    }
}
