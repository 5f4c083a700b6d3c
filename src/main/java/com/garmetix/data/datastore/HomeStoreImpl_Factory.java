/*
 * Builds HomeStoreImpl objects over a Preferences DataStore. create keeps the DataStore provider
 * unresolved, and each get() resolves it and hands the value to newInstance.
 */
package com.garmetix.data.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeStoreImpl_Factory implements Factory<HomeStoreImpl> {
    private final Provider<DataStore<Preferences>> dataStoreProvider;

    private HomeStoreImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public HomeStoreImpl get() {
        // The provider is called on every request, so each get() builds a new HomeStoreImpl around
        // whatever DataStore the provider returns.
        return newInstance(this.dataStoreProvider.get());
    }

    public static HomeStoreImpl_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new HomeStoreImpl_Factory(dataStoreProvider);
    }

    public static HomeStoreImpl newInstance(DataStore<Preferences> dataStore) {
        return new HomeStoreImpl(dataStore);
    }
}
