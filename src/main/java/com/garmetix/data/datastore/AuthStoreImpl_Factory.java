/*
 * Builds AuthStoreImpl objects backed by a Preferences DataStore and a Gson instance. create
 * stores one provider for each, and every get() resolves them and passes the results to
 * newInstance.
 */
package com.garmetix.data.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthStoreImpl_Factory implements Factory<AuthStoreImpl> {
    private final Provider<DataStore<Preferences>> dataStoreProvider;
    private final Provider<Gson> gsonProvider;

    private AuthStoreImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AuthStoreImpl get() {
        return newInstance(this.dataStoreProvider.get(), this.gsonProvider.get());
    }

    /**
     * The constructor is private, so this static method is the only way to obtain a factory. It
     * keeps the providers without calling them.
     */
    public static AuthStoreImpl_Factory create(Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider) {
        return new AuthStoreImpl_Factory(dataStoreProvider, gsonProvider);
    }

    public static AuthStoreImpl newInstance(DataStore<Preferences> dataStore, Gson gson) {
        return new AuthStoreImpl(dataStore, gson);
    }
}
