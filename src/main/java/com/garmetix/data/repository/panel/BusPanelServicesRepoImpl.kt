/*
 * Reads a business's services through a GraphQL query and writes them back through a REST API.
 * Both calls are wrapped by the injected ApiExecutor so each returns a BaseResponse. The read
 * gives domain MineServiceItem values, while the write takes BusServiceItemRequestDto values, so
 * callers must build the request type themselves.
 */
package com.garmetix.data.repository.panel

import com.garmetix.data.remote.api.buspanel.BusPanelServiceApi
import com.garmetix.data.remote.mapper.buspanel.toDomain
import com.garmetix.data.remote.model.BusServiceItemRequestDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.MineServiceItem
import com.garmetix.domain.repository.business.BusPanelServicesRepo
import com.garmetix.graphql.GetBusPanelServicesQuery
import com.garmetix.utils.ApiExecutor
import com.apollographql.apollo.ApolloClient
import jakarta.inject.Inject

class BusPanelServicesRepoImpl @Inject constructor(

    private val api: BusPanelServiceApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor,
) : BusPanelServicesRepo {

    /**
     * busId is widened to Long for the query variable, and the allServicesWithBusinessSelections
     * field is mapped to domain items.
     */
    override suspend fun getServices(busId: Int): BaseResponse<List<MineServiceItem>> =
        executor.runApollo(
            call = { graphql.query(GetBusPanelServicesQuery(busId.toLong())).execute() },
            map = { it.allServicesWithBusinessSelections.toDomain() },
        )

    /**
     * The DTO list is passed to the API unchanged, with busId first.
     */
    override suspend fun updateServices(busId: Int, services: List<BusServiceItemRequestDto>): BaseResponse<Unit> =
        executor.runRest { api.updateServices(busId, services) }
}
