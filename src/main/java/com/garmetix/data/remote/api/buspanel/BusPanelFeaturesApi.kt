/*
 * Sends a business's features as one JSON list of BusFeatureRequestDto in a single PUT, with the
 * business named by ?businessId=.
 */
package com.garmetix.data.remote.api.buspanel

import com.garmetix.data.remote.model.BusFeatureRequestDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Query

interface BusPanelFeaturesApi {

    @PUT("businessfeature/HandleBusinessFeatures")
    suspend fun updateFeatures(
        @Query("businessId") businessId: Int,
        @Body body: List<BusFeatureRequestDto>
    ): Response<BaseResponse<Unit>>

}
