/*
 * Persists auth and profile values in a Preferences DataStore and exposes them as flows or
 * one-shot suspend reads. The token is also mirrored in a volatile in-memory field so getToken can
 * answer without suspending. That field stays null after the instance is created until
 * loadTokenToCache or writeToken runs. User location is stored as a Gson JSON string and decoded
 * on read, and malformed JSON is read as null. Each write runs its own edit transaction.
 */
package com.garmetix.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.edit
import com.garmetix.domain.model.UserLocation
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

@Singleton
class AuthStoreImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson
) : AuthStore {

    /**
     * Volatile so that a value written from one coroutine thread is visible to getToken on another
     * thread.
     */
    @Volatile
    private var cachedToken: String? = null

    private object Keys {
        val TOKEN = stringPreferencesKey("auth_token")
        val USER_LOCATION = stringPreferencesKey("user_location")
        val BUSINESS_ID = intPreferencesKey("business_id")

        val AVATAR = stringPreferencesKey("avatar")
        val BUSINESS_AVATAR = stringPreferencesKey("business_avatar")

    }

    /**
     * Emits the stored auth token, or null when none is stored.
     */
    override val tokenFlow: Flow<String?> =
        dataStore.data
            .map { prefs ->
                prefs[Keys.TOKEN]
            }

    /**
     * Decodes the stored JSON on each emission; a parse failure emits null instead of ending the
     * flow with an error.
     */
    override val userLocationFlow: Flow<UserLocation?> = dataStore.data
        .map { it[Keys.USER_LOCATION] }
        .map { raw ->
            raw?.let {
                try {
                    gson.fromJson(it, UserLocation::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }

    override val busIdFlow: Flow<Int?> = dataStore.data
        .map { it[Keys.BUSINESS_ID] }


    /**
     * Because the cache is set before the edit, getToken returns the new token even if the disk
     * write later throws.
     */
    override suspend fun writeToken(token: String) {
        // Update the synchronous cache first
        cachedToken = token

        dataStore.edit { prefs ->
            prefs[Keys.TOKEN] = token
        }
    }

    /**
     * Clears only the token and business id; location and both avatars survive logout.
     */
    override suspend fun logout() {
        cachedToken = null

        dataStore.edit { prefs ->
            prefs.remove(Keys.TOKEN)
            prefs.remove(Keys.BUSINESS_ID)
        }
    }

    override fun getToken(): String? = cachedToken

    /**
     * Reads the currently stored token once; call this before relying on getToken.
     */
    override suspend fun loadTokenToCache() {
        cachedToken = tokenFlow.firstOrNull()
    }

    override suspend fun writeBusId(id: Int) {
        dataStore.edit { prefs ->
            prefs[Keys.BUSINESS_ID] = id
        }
    }

    override suspend fun writeUserLocation(location: UserLocation) {
        dataStore.edit { prefs -> prefs[Keys.USER_LOCATION] = gson.toJson(location) }
    }

    /**
     * Uses the same decoding as userLocationFlow, but reads only the current value once.
     */
    override suspend fun getUserLocation(): UserLocation? {
        val raw = dataStore.data
            .map { it[Keys.USER_LOCATION] }
            .first()

        return raw?.let {
            try {
                gson.fromJson(it, UserLocation::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Returns null when no avatar has been written; first() takes only the current snapshot.
     */
    override suspend fun getAvatar(): String? {
        return dataStore.data
            .map { prefs -> prefs[Keys.AVATAR] }
            .first()
    }

    override suspend fun writeAvatar(url: String) {
        dataStore.edit { prefs ->
            prefs[Keys.AVATAR] = url
        }
    }

    override suspend fun getBusAvatar(): String? {
        return dataStore.data
            .map { prefs -> prefs[Keys.BUSINESS_AVATAR] }
            .first()
    }

    override suspend fun writeBusAvatar(url: String) {
        dataStore.edit { prefs ->
            prefs[Keys.BUSINESS_AVATAR] = url
        }
    }

}
