/*
 * Loads report reasons through a GraphQL query and submits reports over REST, with both paths
 * wrapped into BaseResponse by the shared executor.
 */
package com.garmetix.data.repository

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.api.ReportApi
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.data.remote.model.CreateReportDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.ReportReason
import com.garmetix.domain.repository.ReportRepo
import com.garmetix.graphql.GetReportReasonsQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject

class ReportRepoImpl @Inject constructor(
    private val api: ReportApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor,
) : ReportRepo {

    override suspend fun getReportReasons(targetType: Int): BaseResponse<List<ReportReason>> = executor.runApollo({
        graphql.query(GetReportReasonsQuery(targetType)).execute()
    }) { response ->
        response.reportReasons.obj.orEmpty().filterNotNull().map { it.toDomain() }
    }

    override suspend fun sendReport(targetType: Int, targetId: String, reasonId: Int): BaseResponse<Unit> =
        executor.runRest { api.createReport(CreateReportDto(reasonId, targetType, targetId)) }
}
