/*
 * Uploads gallery files through an upload session, then attaches them to a business. createSession
 * returns a SessionDto. uploadFile sends one file per call with sessionId and sortOrder parts, and
 * deleteFileFromSession drops one uploaded file. createGallery ties a session to the business with
 * a sort list, and deleteOldFile removes an existing gallery item.
 */
package com.garmetix.data.remote.api.buspanel

import com.garmetix.data.remote.model.GallerySortItemDto
import com.garmetix.data.remote.model.SessionDto
import com.garmetix.domain.model.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface BusPanelGalleryApi {

    @POST("upload/createSession")
    suspend fun createSession(): Response<BaseResponse<SessionDto>>

    @Multipart
    @POST("upload/uploadFile")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part("sessionId") sessionId: RequestBody,
        @Part("sortOrder") sortOrder: RequestBody
    ): Response<BaseResponse<Int>>

    @DELETE("upload/deleteSessionFile")
    suspend fun deleteFileFromSession(
        @Query("fileId") fileId: Int
    ): Response<BaseResponse<Unit>>

    /**
     * Here sessionId is a String query value, unlike the RequestBody part that uploadFile takes.
     */
    @PUT("businessGallery/UpdateBusinessGalleriesBySessionId")
    suspend fun createGallery(
        @Query("businessId") busId: Int,
        @Query("sessionId") sessionId: String,
        @Body body: List<GallerySortItemDto>
    ): Response<BaseResponse<Unit>>

    /**
     * Example: mediaId 5 and businessId 12 give
     * businessGallery/deleteBusinessGallery?mediaId=5&businessId=12.
     */
    @DELETE("businessGallery/deleteBusinessGallery")
    suspend fun deleteOldFile(
        @Query("mediaId")     mediaId: Int,
        @Query("businessId") businessId: Int
    ): Response<BaseResponse<Unit>>

}
