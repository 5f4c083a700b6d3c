/*
 * Pages businesses for search filters, records a term when a post or business is selected, and
 * exposes the term list as a Flow.
 */
package com.garmetix.domain.repository

import androidx.paging.Pager
import com.garmetix.domain.model.BusListItem
import com.garmetix.graphql.type.BusinessListQueryInput
import kotlinx.coroutines.flow.Flow

interface SearchRepo {

    fun getBuses(filters: BusinessListQueryInput): Pager<Int, BusListItem>

    suspend fun onPostOrBusSelected(term: String)

    val allTermsFlow: Flow<List<String>>
}
