package com.garmetix.data.datastore

import javax.inject.Inject
import kotlinx.coroutines.flow.map

/** 把 AuthStore 的 Flow 直接“委托”出去，即时响应更新 */
class UserSessionImpl @Inject constructor(
    authStore: AuthStore
) : UserSession {

    /**
     * AuthStore's own flows (a missing busId reads as -1), so no caching or extra emissions here.
     */
    override val busIdFlow          = authStore.busIdFlow.map { it ?: -1 }
    override val userLocationFlow   = authStore.userLocationFlow
    private val loginFlow           = authStore.isLoginFlow
    override fun isLoginFlow()      = loginFlow
}
