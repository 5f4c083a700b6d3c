/*
 * Creates, edits and deletes a business's posts, with media uploaded through a session first.
 * createSession opens the session, and uploadFile sends each file with sessionId and sortOrder
 * parts. deleteFileFromSession drops one uploaded file, and createPost passes the sessionId as a
 * query value beside a JSON CreatePostDto.
 */
package com.garmetix.data.remote.api.buspanel

import com.garmetix.data.remote.model.CreatePostDto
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

interface BusPanelPostApi {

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

    @POST("post/createPost")
    suspend fun createPost(
        @Query("sessionId") sessionId: String,
        @Body body: CreatePostDto
    ): Response<BaseResponse<Int>>

    /**
     * updatePost takes no sessionId or businessId; only the CreatePostDto body is sent.
     */
    @PUT("post/updatePost")
    suspend fun updatePost(
        @Body body: CreatePostDto
    ): Response<BaseResponse<Unit>>

    /**
     * Example: postId 9 and busId 12 give post/deletePost?postId=9&businessId=12.
     */
    @DELETE("post/deletePost")
    suspend fun deletePost(
        @Query("postId")     postId: Int,
        @Query("businessId") busId:  Int
    ): Response<BaseResponse<Unit>>

}
