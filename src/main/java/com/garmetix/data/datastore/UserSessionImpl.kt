package com.garmetix.data.datastore

import javax.inject.Inject

/** 把 AuthStore 的 Flow 直接“委托”出去，即时响应更新 */
class UserSessionImpl @Inject constructor(
    authStore: AuthStore
) : UserSession {

    /**
     * The very Flow objects from AuthStore, so no caching or extra emissions here.
     */
    override val busIdFlow          = authStore.busIdFlow
    override val userLocationFlow   = authStore.userLocationFlow
    override val isLoginFlow        = authStore.isLoginFlow
}
