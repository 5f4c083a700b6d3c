/*
 * Read-only view of the bus id, user location and login state as flows.
 */
package com.garmetix.data.datastore

import com.garmetix.domain.model.UserLocation
import kotlinx.coroutines.flow.Flow

/** 读取会话/位置的只读接口 */
interface UserSession {
    val busIdFlow: Flow<Int>
    val userLocationFlow: Flow<UserLocation?>
    fun isLoginFlow(): Flow<Boolean>
}
