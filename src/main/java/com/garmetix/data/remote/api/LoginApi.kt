/*
 * Covers OTP sign-in: requestLogin asks for a code, requestVerify checks it and returns a
 * VerifyResponseDto, and submitUSer saves user fields. The first two return BaseResponse directly,
 * so HTTP errors surface as exceptions.
 */
package com.garmetix.data.remote.api

import com.garmetix.data.remote.model.LoginRequestDto
import com.garmetix.data.remote.model.VerifyRequestDto
import com.garmetix.data.remote.model.VerifyResponseDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface LoginApi {
    /**
     * This header is added to this request only and takes the place of OkHttp's default
     * User-Agent.
     */
    @Headers("User-Agent: Garmetix-Android/0.1.1 (Android)")
    @POST("auth/sendOtp")
    suspend fun requestLogin(
        @Body request: LoginRequestDto
    ): BaseResponse<Unit>

    @POST("auth/verifyOtp")
    suspend fun requestVerify(
        @Body request: VerifyRequestDto
    ): BaseResponse<VerifyResponseDto>

    @FormUrlEncoded
    @PUT("users/updateUser")
    suspend fun submitUSer(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<Unit>>

}
