/*
 * Binds each store interface from the datastore package to its implementation, each as a
 * @Singleton. Every consumer in the scoped component therefore reads and writes through one shared
 * store object per interface. Like the repository bindings, these run no code and are resolved at
 * compile time by matching parameter and return types.
 */
package com.garmetix.di

import com.garmetix.data.datastore.AuthStore
import com.garmetix.data.datastore.AuthStoreImpl
import com.garmetix.data.datastore.BusStore
import com.garmetix.data.datastore.BusStoreImpl
import com.garmetix.data.datastore.HomeStore
import com.garmetix.data.datastore.HomeStoreImpl
import com.garmetix.data.datastore.LoginStore
import com.garmetix.data.datastore.LoginStoreImpl
import com.garmetix.data.datastore.SearchStore
import com.garmetix.data.datastore.SearchStoreImpl
import com.garmetix.data.datastore.SessionIdStore
import com.garmetix.data.datastore.SessionIdStoreImpl
import com.garmetix.data.datastore.ThemeStore
import com.garmetix.data.datastore.ThemeStoreImpl
import com.garmetix.data.datastore.UserSession
import com.garmetix.data.datastore.UserSessionImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class StoreBindings {
    @Binds
    @Singleton
    abstract fun bindAuthStore(impl: AuthStoreImpl): AuthStore

    @Binds
    @Singleton
    abstract fun bindBusStore(impl: BusStoreImpl): BusStore

    @Binds
    @Singleton
    abstract fun bindHomeStore(impl: HomeStoreImpl): HomeStore

    @Binds
    @Singleton
    abstract fun bindLoginStore(impl: LoginStoreImpl): LoginStore

    @Binds
    @Singleton
    abstract fun bindSearchStore(impl: SearchStoreImpl): SearchStore

    @Binds
    @Singleton
    abstract fun bindSessionIdStore(impl: SessionIdStoreImpl): SessionIdStore

    @Binds
    @Singleton
    abstract fun bindThemeStore(impl: ThemeStoreImpl): ThemeStore

    /**
     * Here the interface is UserSession and the implementation is UserSessionImpl. The method name
     * ending in Store has no effect, since Dagger resolves bindings by return type.
     */
    @Binds
    @Singleton
    abstract fun bindUserSessionStore(impl: UserSessionImpl): UserSession

}
