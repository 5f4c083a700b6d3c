/*
 * Lets a business panel delete comments and reply to them. sendReply posts to
 * Comment/CreateComment, the same endpoint as the user-side sendComment, but with a
 * BusPanelReplyRequestDto body and an Int payload.
 */
package com.garmetix.data.remote.api.buspanel

import com.garmetix.data.remote.model.BusPanelReplyRequestDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface BusPanelCommentsApi {

    @DELETE("Comment/DeleteComment")
    suspend fun deleteComment(
        @Query("commentId") commentId: Int
    ): Response<BaseResponse<Unit>>

    @POST("Comment/CreateComment")
    suspend fun sendReply(
        @Body body: BusPanelReplyRequestDto
    ): Response<BaseResponse<Int>>

}
