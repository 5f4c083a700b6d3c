/*
 * Declares one Retrofit suspend call for a business's stats, returning StatsResponseDto wrapped in
 * BaseResponse inside Retrofit's Response.
 */
package com.garmetix.ui.business.panel.stats

import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StatsApi {
    /**
     * Retrofit leaves out any query parameter whose value is null, so the date bounds are
     * optional.
     */
    @GET("Event/BusinessStats")
    suspend fun getBusinessStats(
        @Query("businessId") businessId: Int,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("compareFrom") compareFrom: String?,
        @Query("compareTo") compareTo: String?
    ): Response<BaseResponse<StatsResponseDto>>
}
