/*
 * Creates a report from one CreateReportDto sent as JSON, returning Response so failures arrive as
 * a status, not an exception.
 */
package com.garmetix.data.remote.api

import com.garmetix.data.remote.model.CreateReportDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportApi {

    @POST("Report/CreateReport")
    suspend fun createReport(
        @Body body: CreateReportDto
    ): Response<BaseResponse<Unit>>

}
