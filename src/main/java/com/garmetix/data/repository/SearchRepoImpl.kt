/*
 * Serves paged business search results from a GraphQL query and keeps the search history store in
 * step with them. Each page request copies the filters with that page number and passes the query
 * to executor.runApollo with a mapper to domain items. A successful first page with results stores
 * the search term, onPostOrBusSelected removes a term, and allTermsFlow reads the stored terms
 * straight from the store.
 */
package com.garmetix.data.repository

import androidx.paging.Pager
import com.apollographql.apollo.ApolloClient
import com.garmetix.data.datastore.SearchStore
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.domain.model.BusListItem
import com.garmetix.domain.repository.SearchRepo
import com.garmetix.graphql.GetBusListQuery
import com.garmetix.graphql.type.BusinessListQueryInput
import com.garmetix.utils.ApiExecutor
import com.garmetix.utils.SimplePagingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchRepoImpl @Inject constructor(
    val graphql: ApolloClient,
    private val executor: ApiExecutor,
    val store: SearchStore,
) : SearchRepo {
    override fun getBuses(filters: BusinessListQueryInput): Pager<Int, BusListItem> =
        SimplePagingRepository(
            request = { page ->
                executor.runApollo(
                    {
                        // The filters are copied with only the page changed, so each page request
                        // starts from the caller's unchanged filters.
                        graphql.query(GetBusListQuery(filters.copy(page = page)))
                            .execute().also { response ->
                                // The search term is saved only when the first page has results
                                if (page == 1 && !response.data?.businesses?.obj.isNullOrEmpty()) {
                                    // An absent search value in the filters leaves the history
                                    // unchanged, even when results come back.
                                    filters.search.getOrNull()?.let { store.addToSearchHistory(it) }
                                }
                            }

                    },
                    map = { data -> data.businesses.toDomain() }
                )
            }
        ).pager()

    override suspend fun onPostOrBusSelected(term: String) {
        store.removeFromSearchHistory(term)
    }

    override val allTermsFlow: Flow<List<String>>
        get() = store.getAllTermsFlow()
}
