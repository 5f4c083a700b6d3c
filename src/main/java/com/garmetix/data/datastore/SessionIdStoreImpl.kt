/*
 * Keeps one random UUID session id in the preferences DataStore and mirrors it in memory.
 * loadToCache reads the stored id once, saving a fresh one if it is missing or blank; sessionId
 * stays null until that call finishes.
 */
package com.garmetix.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

@Singleton
class SessionIdStoreImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : SessionIdStore {

    /**
     * Volatile so the id written by loadToCache is visible to readers on other threads.
     */
    @Volatile
    private var cachedSessionId: String? = null

    override val sessionId: String? get() = cachedSessionId

    override suspend fun loadToCache() {
        val existingId = dataStore.data
            .map { it[Keys.SESSION_ID] }
            .firstOrNull()

        if (existingId.isNullOrBlank()) {
            val newId = UUID.randomUUID().toString()
            dataStore.edit { it[Keys.SESSION_ID] = newId }
            cachedSessionId = newId
        } else {
            cachedSessionId = existingId
        }
    }

    private object Keys {
        val SESSION_ID = stringPreferencesKey("analytics_session_id")
    }
}
