/*
 * Keeps a remaining-seconds value with the millisecond timestamp it was saved at, plus an
 * intro-read flag, in a preferences DataStore. The two values are written together through edit
 * and read back as one snapshot. The intro flag is exposed as a live Flow, so observers see
 * setIntroRead take effect.
 */
package com.garmetix.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LoginStoreImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : LoginStore {
    private object Keys {
        val REMAINING_SECS = intPreferencesKey("remaining_secs")
        val CURRENT_MILLIS = longPreferencesKey("current_millis")
        val INTRO_READ = booleanPreferencesKey("intro_read")
    }

    /**
     * Emits false until setIntroRead stores true, and emits again whenever the DataStore data
     * changes.
     */
    override val introReadFlow: Flow<Boolean> =
        dataStore.data.map { prefs -> prefs[Keys.INTRO_READ] ?: false }

    override suspend fun writeRemainingSecs(secs: Int, currentMillis: Long) {
        // Both keys change in one edit transaction, so a read never pairs seconds from one write
        // with a timestamp from another.
        dataStore.edit { prefs ->
            prefs[Keys.REMAINING_SECS] = secs
            prefs[Keys.CURRENT_MILLIS] = currentMillis
        }
    }

    /**
     * Returns (0, 0L) if writeRemainingSecs was never called.
     */
    override suspend fun readRemainingSecs(): Pair<Int, Long> {
        // first() takes the current snapshot once instead of observing later changes.
        val preferences = dataStore.data.first()
        return Pair(
            first = preferences[Keys.REMAINING_SECS] ?: 0,
            second = preferences[Keys.CURRENT_MILLIS] ?: 0L,
        )
    }

    override suspend fun setIntroRead() {
        dataStore.edit { it[Keys.INTRO_READ] = true }
    }
}
