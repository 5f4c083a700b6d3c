/*
 * Loads reservations with one GraphQL query and merges its confirmed, rejected and canceled lists
 * into one list. runApollo receives the query call and a mapper over the response data, and
 * returns the BaseResponse; how failures are wrapped is up to ApiExecutor. Each entry becomes a
 * ReserveItem tagged with the status of the list it came from, so the status comes from its
 * position in the response and not from a field.
 */
package com.garmetix.ui.user.reserves

import com.apollographql.apollo.ApolloClient
import com.garmetix.domain.model.BaseResponse
import com.garmetix.graphql.GetUserReservesQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject

class ReservesRepoImpl @Inject constructor(
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : ReservesRepo {
    /**
     * The merged list is sorted by createdAt as plain text, which gives time order only while all
     * timestamps share one fixed ISO-8601 format and zone.
     */
    override suspend fun getReserves(): BaseResponse<List<ReserveItem>> =
        executor.runApollo(
            call = { graphql.query(GetUserReservesQuery()).execute() },
            map = { data: GetUserReservesQuery.Data ->
                val confirmed = data.confirmed.obj?.mapNotNull { it ->
                    it?.let {
                        // A missing list yields an empty list, null entries are dropped by
                        // mapNotNull, and a null description becomes an empty string.
                        ReserveItem(it.id.toInt(),
                            it.description ?: "",
                            it.createdAt,
                            ReserveStatus.CONFIRMED)
                    }
                } ?: emptyList()

                val rejected = data.rejected.obj?.mapNotNull { it ->
                    it?.let {
                        ReserveItem(it.id.toInt(),
                            it.description ?: "",
                            it.createdAt,
                            ReserveStatus.REJECTED)
                    }
                } ?: emptyList()

                val canceled = data.canceled.obj?.mapNotNull { it ->
                    it?.let {
                        ReserveItem(it.id.toInt(),
                            it.description ?: "",
                            it.createdAt,
                            ReserveStatus.CANCELED)
                    }
                } ?: emptyList()

                (confirmed + rejected + canceled)
                    .sortedBy { it.createdAt }
            }
        )
}
