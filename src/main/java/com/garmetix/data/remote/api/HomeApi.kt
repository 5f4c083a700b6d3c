/*
 * Manages the user's saved locations and registers the device's FCM token. Location create, update
 * and delete map to POST, PUT and DELETE on the userLocation path.
 */
package com.garmetix.data.remote.api

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.FcmTokenDto
import com.garmetix.domain.model.UserLocationDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface HomeApi {
    /**
     * The payload type is Int?, so callers must handle a reply whose data is null.
     */
    @POST("userLocation/createUserLocation")
    suspend fun createUserLocation(
        @Body body: UserLocationDto
    ): Response<BaseResponse<Int?>>

    @POST("Firebase/RegisterDevice")
    suspend fun sendFcmToken(
        @Body body: FcmTokenDto
    ): Response<BaseResponse<Unit>>

    @PUT("userLocation/updateUserLocation")
    suspend fun updateUserLocation(
        @Body body: UserLocationDto
    ): Response<BaseResponse<Unit>>

    /**
     * The id travels in the query, e.g. id 7 gives userLocation/removeUserLocation?id=7.
     */
    @DELETE("userLocation/removeUserLocation")
    suspend fun removeUserLocation(
        @Query("id") id: Int
    ): Response<BaseResponse<Unit>>
}
