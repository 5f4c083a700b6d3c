/*
 * Declares one suspend call that sends a batch of analytics events and returns a
 * BaseResponse<Int>.
 */
package com.garmetix.domain.repository

import com.garmetix.analytics.model.AnalyticsEvent
import com.garmetix.domain.model.BaseResponse

interface AnalyticsRepo {
    suspend fun track(
        events: List<AnalyticsEvent>,
    ): BaseResponse<Int>
}
