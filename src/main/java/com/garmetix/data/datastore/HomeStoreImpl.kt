/*
 * Keeps home-screen state in a Preferences DataStore: whether bus signup was promoted, a session
 * counter, the session in which notification permission was last promoted, and FCM token state.
 * Getters read one snapshot with first(), and writes go through edit. Unset values read as false
 * or 0.
 */
package com.garmetix.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class HomeStoreImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) : HomeStore {

    /**
     * These string names are the stored keys, so renaming one makes previously saved values
     * unreadable.
     */
    private object Keys {
        val BUS_SIGNUP_PROMOTED = booleanPreferencesKey("bus_signup")
        val SESSION_COUNT = intPreferencesKey("session_count")
        val NOTIF_LAST_SESSION = intPreferencesKey("notif_session")
    }

    /**
     * Emits again on every DataStore change and reads false until setBusSignupPromoted runs.
     */
    override val signupReadFlow: Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[Keys.BUS_SIGNUP_PROMOTED] ?: false
    }

    override suspend fun setBusSignupPromoted() {
        dataStore.edit { preferences ->
            preferences[Keys.BUS_SIGNUP_PROMOTED] = true
        }
    }

    override suspend fun getSessionCount(): Int = dataStore.data.first()[Keys.SESSION_COUNT] ?: 0

    /**
     * The read and the write run inside one edit transaction, so concurrent calls don't lose
     * increments. For example, a stored 4 becomes 5 and an unset count becomes 1.
     */
    override suspend fun increaseSessionCount(): Int {
        var newCount = 0
        dataStore.edit { preferences ->
            val currentCount = preferences[Keys.SESSION_COUNT] ?: 0
            newCount = currentCount + 1
            preferences[Keys.SESSION_COUNT] = newCount
        }
        return newCount
    }

    override suspend fun setNotifPermissionLastPromotedSession(sessionCount: Int) {
        dataStore.edit { preferences ->
            preferences[Keys.NOTIF_LAST_SESSION] = sessionCount
        }
    }

    override suspend fun getNotifPermissionLastPromotedSession(): Int =
        dataStore.data.first()[Keys.NOTIF_LAST_SESSION] ?: 0

    override suspend fun needSendFcmToken(): Boolean {
        return dataStore.data.first()[PublicPreferencesKeys.NEED_RESEND_FCM] ?: false
    }

    /**
     * Returns null when no token is stored.
     */
    override suspend fun getFcmToken(): String? {
        return dataStore.data.first()[PublicPreferencesKeys.FCM_TOKEN]
    }

    override suspend fun setNeedSendFcmToken(need: Boolean) {
        dataStore.edit {
            it[PublicPreferencesKeys.NEED_RESEND_FCM] = need
        }
    }

}
