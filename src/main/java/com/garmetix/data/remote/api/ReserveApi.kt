/*
 * Books a basic appointment for the user: businessId goes in the query string and the details go
 * in the JSON body, e.g. businessId 3 gives ?businessId=3 alongside a
 * CreateBasicAppointmentRequestDto.
 */
package com.garmetix.data.remote.api

import com.garmetix.data.remote.model.CreateBasicAppointmentRequestDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ReserveApi {
    @POST("basicappointments/CreateBasicAppointmentByUser")
    suspend fun createBasicAppointment(
        @Query("businessId") businessId: Int,
        @Body body: CreateBasicAppointmentRequestDto
    ): Response<BaseResponse<Unit>>
}
