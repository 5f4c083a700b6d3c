/*
 * Sends batches of analytics events to the REST event API, converting each event to its transfer
 * form and letting ApiExecutor wrap the call's result.
 */
package com.garmetix.data.repository

import com.garmetix.analytics.model.AnalyticsEvent
import com.garmetix.data.remote.api.EventApi
import com.garmetix.data.remote.mapper.toDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.repository.AnalyticsRepo
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject

class AnalyticsRepoImpl @Inject constructor(
    private val api: EventApi,
    private val executor: ApiExecutor
) : AnalyticsRepo {
    override suspend fun track(events: List<AnalyticsEvent>): BaseResponse<Int> {
        // The whole list goes in one request, so an empty list still triggers a call.
        return executor.runRest { api.track(events.map { it.toDto() }) }
    }

}
