/*
 * Builds AnalyticsBuffer objects for the dependency graph. create stores the DataStore and Gson
 * providers, and each get() resolves both and hands them to newInstance, which calls the
 * constructor.
 */
package com.garmetix.analytics;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsBuffer_Factory implements Factory<AnalyticsBuffer> {
    private final Provider<DataStore<Preferences>> dataStoreProvider;
    private final Provider<Gson> gsonProvider;

    private AnalyticsBuffer_Factory(Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AnalyticsBuffer get() {
        // Providers are read on every call, not when the factory is built, so each get() yields a
        // new AnalyticsBuffer made from whatever the providers return at that moment.
        return newInstance(this.dataStoreProvider.get(), this.gsonProvider.get());
    }

    public static AnalyticsBuffer_Factory create(Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider) {
        return new AnalyticsBuffer_Factory(dataStoreProvider, gsonProvider);
    }

    public static AnalyticsBuffer newInstance(DataStore<Preferences> dataStore, Gson gson) {
        return new AnalyticsBuffer(dataStore, gson);
    }
}
