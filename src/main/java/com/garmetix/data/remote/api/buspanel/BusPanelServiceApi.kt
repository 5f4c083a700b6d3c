/*
 * Sends a business's services as one JSON list of BusServiceItemRequestDto in a single PUT, with
 * the business named by ?businessId=.
 */
package com.garmetix.data.remote.api.buspanel

import com.garmetix.data.remote.model.BusServiceItemRequestDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Query

interface BusPanelServiceApi {

    @PUT("businessService/updateBusinessServices")
    suspend fun updateServices(
        @Query("businessId") busId: Int,
        @Body body: List<BusServiceItemRequestDto>
    ): Response<BaseResponse<Unit>>

}
