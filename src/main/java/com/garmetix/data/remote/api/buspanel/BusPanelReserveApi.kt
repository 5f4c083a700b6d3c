/*
 * Handles a business's basic appointments: confirming, rejecting and cancelling by id, creating
 * one as a business admin, and changing one. Every call names the business with ?businessId=, and
 * the three status calls are PUTs with no body.
 */
package com.garmetix.data.remote.api.buspanel

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.ChangeAppointmentBody
import com.garmetix.domain.model.business.panel.CreateAppointmentBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface BusPanelReserveApi {

    /**
     * isBooked defaults to false, so a caller that omits it still sends it: businessId 3 and id
     * 100 give ?businessId=3&basicAppointmentId=100&isBooked=false.
     */
    @PUT("basicappointments/confirmBasicAppointment")
    suspend fun confirmAppointment(
        @Query("businessId") businessId: Int,
        @Query("basicAppointmentId") basicAppointmentId: Long,
        @Query("isBooked") isBooked: Boolean = false
    ): Response<BaseResponse<Unit>>

    /**
     * Appointment ids here are Long, while the other APIs use Int ids.
     */
    @PUT("basicappointments/rejectBasicAppointment")
    suspend fun rejectAppointment(
        @Query("businessId") businessId: Int,
        @Query("basicAppointmentId") basicAppointmentId: Long
    ): Response<BaseResponse<Unit>>

    @PUT("basicappointments/cancelBasicAppointment")
    suspend fun cancelAppointment(
        @Query("businessId") businessId: Int,
        @Query("basicAppointmentId") basicAppointmentId: Long
    ): Response<BaseResponse<Unit>>

    @POST("basicappointments/CreateBasicAppointmentByBusinessAdmin")
    suspend fun createAppointment(
        @Query("businessId") businessId: Int,
        @Body body: CreateAppointmentBody
    ): Response<BaseResponse<Unit>>

    @PUT("basicappointments/ChangeBasicAppointment")
    suspend fun changeAppointment(
        @Query("businessId") businessId: Int,
        @Body body: ChangeAppointmentBody
    ): Response<BaseResponse<Unit>>

}
