/*
 * Gives paged access to the user's followings through a GraphQL query and toggles a follow through
 * a REST call. Both paths run through the executor, which turns each raw call into a BaseResponse.
 */
package com.garmetix.data.repository

import androidx.paging.Pager
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.garmetix.data.remote.api.FollowingsApi
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.data.remote.mapper.toFollowDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.FollowingBusItem
import com.garmetix.domain.repository.FollowingsRepo
import com.garmetix.graphql.GetUserFollowingsQuery
import com.garmetix.utils.ApiExecutor
import com.garmetix.utils.PagingRepository
import javax.inject.Inject

class FollowingsRepoImpl @Inject constructor(
    private val api: FollowingsApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : FollowingsRepo {

    override fun getFollowingsPager(): Pager<String, FollowingBusItem> =
        PagingRepository(
            getNextCursor = { it.createdAt },
            request = { pageParam ->
                executor.runApollo(
                    call = { graphql.query(GetUserFollowingsQuery(Optional.presentIfNotNull(pageParam))).execute() },
                    map = { it.userFollows.toDomain() }
                )
            }
        ).pager()

    override suspend fun toggleFollow(busId: Int): BaseResponse<Unit> {
        return executor.runRest { api.toggleFollow(busId.toFollowDto()) }
    }
}
