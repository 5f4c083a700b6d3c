/*
 * Contract for fetching one business's stats over a range, optionally compared with a second
 * range.
 */
package com.garmetix.ui.business.panel.stats

import com.garmetix.domain.model.BaseResponse

interface StatsRepo {
    suspend fun getBusinessStats(
        businessId: Int,
        from: String?,
        to: String?,
        compareFrom: String?,
        compareTo: String?,
    ): BaseResponse<BusinessStats>
}
