/*
 * Declares Retrofit suspend PUT calls that update working hours, one for a whole business and one
 * for a single employee of it, each sending a list of day items as the body.
 */
package com.garmetix.data.remote.api.buspanel

import com.garmetix.data.remote.model.BusWorkTimeRequestItemDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Query

interface BusPanelWorkTimeApi {

    @PUT("businessWorkingHour/updateBusinessWorkingHours")
    suspend fun updateWorkingHours(
        @Query("businessId") busId: Int,
        @Body body: List<BusWorkTimeRequestItemDto>
    ): Response<BaseResponse<Unit>>

    /**
     * Takes the same body as the business call, with employeeId added as a second query parameter.
     */
    @PUT("businessworkinghour/updateEmployeeworkinghours")
    suspend fun updateEmployeeWorkingHours(
        @Query("businessId") busId: Int,
        @Query("employeeId") employeeId: Int,
        @Body body: List<BusWorkTimeRequestItemDto>
    ): Response<BaseResponse<Unit>>
}
