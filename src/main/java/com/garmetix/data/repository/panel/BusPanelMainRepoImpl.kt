/*
 * Implements the business-panel repository. The summary read goes through an Apollo GraphQL query
 * and the logo upload through a REST API, and the injected executor turns each call's result into
 * a BaseResponse.
 */
package com.garmetix.data.repository.panel

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.api.buspanel.BusPanelMainApi
import com.garmetix.data.remote.mapper.buspanel.toDomain
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.BusOverviewModel
import com.garmetix.domain.repository.business.BusPanelMainRepo
import com.garmetix.graphql.GetBusPanelSummaryQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject
import okhttp3.MultipartBody

class BusPanelMainRepoImpl @Inject constructor(
    private val api: BusPanelMainApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : BusPanelMainRepo {
    override suspend fun getDetail(busId: Int): BaseResponse<BusOverviewModel> {

        // The query's id is a Long, so the Int business id is widened, which cannot change its
        // value.
        val query = GetBusPanelSummaryQuery(id = busId.toLong())

        // The map lambda converts businessDetails.obj to the domain model, and a null obj yields
        // null rather than throwing.
        return executor.runApollo({ graphql.query(query).execute() }, map = {
            it.businessDetails.obj?.toDomain()
        })
    }

    override suspend fun updateLogo(busId: Int, body: MultipartBody): BaseResponse<Unit> {
        // The multipart body is passed to the API unchanged.
        return executor.runRest { api.updateLogo(busId, body) }
    }
}
