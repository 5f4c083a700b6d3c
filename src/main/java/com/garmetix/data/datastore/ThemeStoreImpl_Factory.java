/*
 * Builds ThemeStoreImpl objects over a Preferences DataStore. create stores the DataStore
 * provider, and each get() resolves it and passes the value to newInstance.
 */
package com.garmetix.data.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemeStoreImpl_Factory implements Factory<ThemeStoreImpl> {
    /**
     * Held unresolved and called once per get(), never in the constructor, so a failing provider
     * only shows up when an instance is requested.
     */
    private final Provider<DataStore<Preferences>> dataStoreProvider;

    private ThemeStoreImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public ThemeStoreImpl get() {
        return newInstance(this.dataStoreProvider.get());
    }

    public static ThemeStoreImpl_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new ThemeStoreImpl_Factory(dataStoreProvider);
    }

    public static ThemeStoreImpl newInstance(DataStore<Preferences> dataStore) {
        return new ThemeStoreImpl(dataStore);
    }
}
