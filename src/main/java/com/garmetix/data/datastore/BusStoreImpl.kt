/*
 * Keeps one sign-up draft as a JSON string under a single preferences key and exposes it as a flow
 * that emits null when the key is absent. Each save overwrites the earlier draft, and clearing
 * removes the key so the flow then emits null.
 */
package com.garmetix.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetix.domain.model.business.BusSignupDraft
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

@Singleton
class BusStoreImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : BusStore {

    /**
     * ignoreUnknownKeys lets stored drafts with fields the model lacks still decode, and
     * encodeDefaults writes default-valued fields as well.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    private object Keys {
        val DRAFT = stringPreferencesKey("bus_signup_draft")
    }

    // A stored draft that fails to decode is treated as absent
    override val draftFlow: Flow<BusSignupDraft?> = dataStore.data.map { prefs ->
        prefs[Keys.DRAFT]?.let {
            runCatching { json.decodeFromString<BusSignupDraft>(it) }.getOrNull()
        }
    }

    override suspend fun saveDraft(draft: BusSignupDraft) {
        // Any lastUpdated value the caller set is replaced by the current time before encoding.
        val withTimestamp = draft.copy(lastUpdated = System.currentTimeMillis())
        val encoded = json.encodeToString(BusSignupDraft.serializer(), withTimestamp)
        dataStore.edit { it[Keys.DRAFT] = encoded }
    }

    override suspend fun clearDraft() {
        dataStore.edit { prefs -> prefs.remove(Keys.DRAFT) }
    }
}
