/*
 * Declares session storage for the auth token, business id, user location and two avatar values,
 * each with a suspend write method. The token, business id and location can also be observed as
 * flows, while the avatars are only read on demand.
 */
package com.garmetix.data.datastore

import com.garmetix.domain.model.UserLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface AuthStore {
    val tokenFlow: Flow<String?>
    fun getToken(): String?
    suspend fun writeToken(token: String)
    suspend fun logout()
    suspend fun loadTokenToCache()
    /**
     * By default, login state is derived from tokenFlow: it is true only when the token is neither
     * null nor blank, so an empty or whitespace-only token counts as logged out.
     */
    val isLoginFlow: Flow<Boolean>
        get() = tokenFlow.map { !it.isNullOrBlank() }

    val busIdFlow: Flow<Int?>
    suspend fun writeBusId(id: Int)

    val userLocationFlow: Flow<UserLocation?>
    suspend fun getUserLocation(): UserLocation?
    suspend fun writeUserLocation(location: UserLocation)

    suspend fun getAvatar(): String?
    suspend fun writeAvatar(url: String)

    suspend fun getBusAvatar(): String?
    suspend fun writeBusAvatar(url: String)
}
