/*
 * Adds and removes business documents. Creation sends a caller-built MultipartBody whose own
 * content type is used. Deletion puts both ids in the query, e.g.
 * ?businessId=12&businessDocumentId=4.
 */
package com.garmetix.data.remote.api.buspanel

import com.garmetix.domain.model.BaseResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface BusPanelDocsApi {

    @POST("BusinessDocument/CreateBusinessDocument")
    suspend fun createBusinessDocument(
        @Query("businessId") busId: Int,
        @Body body: MultipartBody
    ): Response<BaseResponse<Unit>>

    @DELETE("BusinessDocument/deleteBusinessDocument")
    suspend fun deleteBusinessDocument(
        @Query("businessId") businessId: Int,
        @Query("businessDocumentId") businessDocumentId: Int
    ): Response<BaseResponse<Unit>>

}
