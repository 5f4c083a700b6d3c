/*
 * Builds UserSessionImpl objects from an AuthStore. create stores an AuthStore provider, and each
 * get() resolves it and passes the store to newInstance.
 */
package com.garmetix.data.datastore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSessionImpl_Factory implements Factory<UserSessionImpl> {
    /**
     * Typed to AuthStore rather than AuthStoreImpl, so the session receives whatever the graph
     * binds for that type.
     */
    private final Provider<AuthStore> authStoreProvider;

    private UserSessionImpl_Factory(Provider<AuthStore> authStoreProvider) {
        this.authStoreProvider = authStoreProvider;
    }

    @Override
    public UserSessionImpl get() {
        return newInstance(this.authStoreProvider.get());
    }

    public static UserSessionImpl_Factory create(Provider<AuthStore> authStoreProvider) {
        return new UserSessionImpl_Factory(authStoreProvider);
    }

    public static UserSessionImpl newInstance(AuthStore authStore) {
        return new UserSessionImpl(authStore);
    }
}
