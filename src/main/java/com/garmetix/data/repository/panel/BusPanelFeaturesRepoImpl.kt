/*
 * Reads a business's panel features through a GraphQL query and writes them back through a REST
 * API. Both paths go through the shared ApiExecutor, which returns each outcome as a BaseResponse;
 * reads turn the query result into domain items, while updates carry only Unit.
 */
package com.garmetix.data.repository.panel

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.api.buspanel.BusPanelFeaturesApi
import com.garmetix.data.remote.mapper.buspanel.toDomain
import com.garmetix.data.remote.model.BusFeatureRequestDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.BusFeatureItem
import com.garmetix.domain.repository.business.BusPanelFeaturesRepo
import com.garmetix.graphql.GetBusPanelFeaturesQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject

class BusPanelFeaturesRepoImpl @Inject constructor(
    private val api: BusPanelFeaturesApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor,
) : BusPanelFeaturesRepo {
    /**
     * The Int business id is widened to Long for the query argument, and the mapper turns
     * categoryFeaturesByBusinessId into BusFeatureItem values.
     */
    override suspend fun getFeatures(busId: Int): BaseResponse<List<BusFeatureItem>> =
        executor.runApollo(
            call = { graphql.query(GetBusPanelFeaturesQuery(busId.toLong())).execute() },
            map = { it.categoryFeaturesByBusinessId.toDomain() },
        )

    override suspend fun updateFeatures(
        busId: Int,
        features: List<BusFeatureRequestDto>,
    ): BaseResponse<Unit> =
        executor.runRest { api.updateFeatures(busId, features) }
}
