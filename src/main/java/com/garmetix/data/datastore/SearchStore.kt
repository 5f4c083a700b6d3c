/*
 * Search history contract: terms are added and removed by suspending calls and observed as a Flow
 * of lists.
 */
package com.garmetix.data.datastore

import kotlinx.coroutines.flow.Flow

interface SearchStore {
    suspend fun addToSearchHistory(term: String)

    fun getAllTermsFlow(): Flow<List<String>>

    suspend fun removeFromSearchHistory(term: String)
}
