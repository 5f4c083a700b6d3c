/*
 * Keeps search history in a Preferences DataStore as one string of terms joined by SEPARATOR.
 * Adding and removing each read the current list once, change it and write the whole joined string
 * back, while getAllTermsFlow splits the stored string again on each emission.
 */
package com.garmetix.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SearchStoreImpl @Inject constructor(private val dataStore: DataStore<Preferences>) :
    SearchStore {
    private object Keys {
        val HISTORY = stringPreferencesKey("search_history")
        const val SEPARATOR = "|||"
    }

    override suspend fun addToSearchHistory(term: String) {
        val termList = getAllTerms()
        // Duplicates are skipped, so each term is stored once and new terms go at the end.
        if (termList.contains(term)) return
        val list = (termList + term)
        saveList(list)
    }

    override suspend fun removeFromSearchHistory(term: String) {
        val termList = getAllTerms()
        val list = termList.filter { it != term }
        saveList(list)
    }

    override fun getAllTermsFlow(): Flow<List<String>> = getAllStrings()

    private suspend fun getAllTerms(): List<String> = getAllStrings().first()

    // The history is stored as one string with the terms joined by SEPARATOR.
    private fun getAllStrings(): Flow<List<String>> =
        dataStore.data.map { preferences ->
            val rawString = preferences[Keys.HISTORY].orEmpty()
            // Without this check, splitting an empty string would give a list with one empty term.
            if (rawString.isEmpty()) emptyList() else rawString.split(Keys.SEPARATOR)
        }

    private suspend fun saveList(list: List<String>) {
        // For example, ["a", "b"] becomes "a|||b"; an empty list saves "", which reads back as no
        // terms.
        val str = list.joinToString(Keys.SEPARATOR)
        dataStore.edit { store -> store[Keys.HISTORY] = str }
    }
}
