/*
 * Reads the user's favourite categories through a GraphQL query and updates which categories are
 * followed through the REST API. Both calls run through the shared ApiExecutor, so each result
 * comes back as a BaseResponse.
 */
package com.garmetix.data.repository

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.api.FavCatsApi
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.data.remote.mapper.toToggleFollowsDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.FavCatItem
import com.garmetix.domain.repository.FavCatsRepo
import com.garmetix.graphql.GetUserFavCatsQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject

class FavCatsRepoImpl @Inject constructor(

    private val api: FavCatsApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : FavCatsRepo {
    override suspend fun getCats(): BaseResponse<List<FavCatItem>> {
        return executor.runApollo(
            call = {
                graphql.query(GetUserFavCatsQuery())
                    .execute()
            }, map = {
                it.categoryByType.toDomain()
            }
        )


    }

    /**
     * The whole ID list goes out in one request, converted by toToggleFollowsDto, and is passed as
     * given with no check here for an empty list or repeated IDs.
     */
    override suspend fun toggleFollows(catIds: List<Int>): BaseResponse<Unit> {

        return executor.runRest(
            call = {
                api.toggleFollows(
                    body = catIds.toToggleFollowsDto()
                )
            }
        )

    }

}
