/*
 * Submits a business sign-up as one prebuilt MultipartBody, whose own content type is used for the
 * request; the reply carries a BusIdDto.
 */
package com.garmetix.data.remote.api

import com.garmetix.data.remote.model.BusIdDto
import com.garmetix.domain.model.BaseResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BusSignupApi {

    @POST("business/createFromForm")
    suspend fun createBus(
        @Body body: MultipartBody
    ): Response<BaseResponse<BusIdDto>>

}
