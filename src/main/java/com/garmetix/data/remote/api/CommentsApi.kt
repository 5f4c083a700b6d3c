/*
 * Groups the comment calls for reacting, posting and deleting, all wrapped in Response so callers
 * check the status themselves.
 */
package com.garmetix.data.remote.api

import com.garmetix.data.remote.mapper.CommentRequestDto
import com.garmetix.data.remote.model.ReactionDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface CommentsApi {

   @POST("reaction/setReaction")
    suspend fun toggleLike(@Body body: ReactionDto): Response<BaseResponse<Unit>>

    @POST("Comment/CreateComment")
    suspend fun sendComment(@Body body: CommentRequestDto): Response<BaseResponse<Int>>

    /**
     * The id goes in the query string, e.g. commentId 42 gives Comment/DeleteComment?commentId=42.
     */
    @DELETE("Comment/DeleteComment")
    suspend fun deleteComment(@Query("commentId") commentId: Int): Response<BaseResponse<Unit>>

}
