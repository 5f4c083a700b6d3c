/*
 * Builds LoginStoreImpl objects over a Preferences DataStore. Each get() resolves the stored
 * DataStore provider and delegates to newInstance, which calls the constructor.
 */
package com.garmetix.data.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginStoreImpl_Factory implements Factory<LoginStoreImpl> {
    private final Provider<DataStore<Preferences>> dataStoreProvider;

    private LoginStoreImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public LoginStoreImpl get() {
        return newInstance(this.dataStoreProvider.get());
    }

    /**
     * This is the only way to obtain the factory, because the constructor is private. The provider
     * is stored but not called until get() runs.
     */
    public static LoginStoreImpl_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
        return new LoginStoreImpl_Factory(dataStoreProvider);
    }

    public static LoginStoreImpl newInstance(DataStore<Preferences> dataStore) {
        return new LoginStoreImpl(dataStore);
    }
}
