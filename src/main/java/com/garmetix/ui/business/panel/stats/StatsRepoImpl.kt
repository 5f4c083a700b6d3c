/*
 * Implements the stats contract by sending the call to the API through the shared executor and
 * converting the result into domain types.
 */
package com.garmetix.ui.business.panel.stats

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.toDomain
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject

class StatsRepoImpl @Inject constructor(
    private val api: StatsApi,
    private val executor: ApiExecutor,
) : StatsRepo {
    override suspend fun getBusinessStats(
        businessId: Int,
        from: String?,
        to: String?,
        compareFrom: String?,
        compareTo: String?,
    ): BaseResponse<BusinessStats> {
        return executor.runRest {
            api.getBusinessStats(businessId, from, to, compareFrom, compareTo)
        }.toDomain { it.toDomain() }
    }
}
