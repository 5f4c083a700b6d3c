/*
 * Declares storage for a single business signup draft, which can be observed as a nullable flow,
 * saved or cleared.
 */
package com.garmetix.data.datastore

import com.garmetix.domain.model.business.BusSignupDraft
import kotlinx.coroutines.flow.Flow

interface BusStore {
    val draftFlow: Flow<BusSignupDraft?>
    suspend fun saveDraft(draft: BusSignupDraft)
    suspend fun clearDraft()
}
