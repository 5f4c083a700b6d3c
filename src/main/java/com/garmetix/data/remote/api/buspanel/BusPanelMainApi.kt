/*
 * Replaces a business's logo by PUTting a caller-built MultipartBody to business/UpdateBusiness,
 * the path that BusPanelDetailApi uses form-encoded for other fields.
 */
package com.garmetix.data.remote.api.buspanel

import com.garmetix.domain.model.BaseResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Query

interface BusPanelMainApi {

    @PUT("business/UpdateBusiness")
    suspend fun updateLogo(
        @Query("businessId") busId: Int,
        @Body body: MultipartBody
    ): Response<BaseResponse<Unit>>

}
