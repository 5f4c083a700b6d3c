/*
 * Builds SearchStoreImpl objects over a Preferences DataStore. create stores the DataStore
 * provider, and each get() resolves it and passes the result to newInstance, which calls the
 * constructor.
 */
package com.garmetix.data.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchStoreImpl_Factory implements Factory<SearchStoreImpl> {
    private final Provider<DataStore<Preferences>> dataStoreProvider;

    private SearchStoreImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public SearchStoreImpl get() {
        // Resolution happens here, at request time, rather than in create, so each call yields a
        // new SearchStoreImpl.
        return newInstance(this.dataStoreProvider.get());
    }

    public static SearchStoreImpl_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new SearchStoreImpl_Factory(dataStoreProvider);
    }

    public static SearchStoreImpl newInstance(DataStore<Preferences> dataStore) {
        return new SearchStoreImpl(dataStore);
    }
}
