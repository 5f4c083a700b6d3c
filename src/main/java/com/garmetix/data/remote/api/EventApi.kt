/*
 * Posts a batch of analytics events as one JSON array and returns the reply's Int payload inside a
 * Response.
 */
package com.garmetix.data.remote.api

import com.garmetix.data.remote.model.AnalyticsEventDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EventApi {
    @POST("Event/Track")
    suspend fun track(
        @Body events: List<AnalyticsEventDto>
    ): Response<BaseResponse<Int>>
}
