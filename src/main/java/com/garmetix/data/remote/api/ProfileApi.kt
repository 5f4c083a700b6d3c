/*
 * Updates the user's profile as multipart: an optional avatar file plus name and genderId text
 * parts. LoginApi.submitUSer reaches the same path form-encoded.
 */
package com.garmetix.data.remote.api

import com.garmetix.domain.model.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part

interface ProfileApi {

    @Multipart
    @PUT("users/updateUser")
    suspend fun submitUser(
        @Part avatar: MultipartBody.Part?,
        @Part("name") userName: RequestBody,
        @Part("genderId") genderId: RequestBody,
    ): Response<BaseResponse<Unit>>

}
