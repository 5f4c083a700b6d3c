/*
 * Declares three Retrofit POST calls, for setting a reaction, creating a comment and toggling a
 * follow, each sending a JSON body. Each call returns Response, so a non-2xx status reaches the
 * caller as a value instead of as an exception.
 */
package com.garmetix.data.remote.api

import com.garmetix.data.remote.mapper.CommentRequestDto
import com.garmetix.data.remote.model.BookmarkAndFollowDto
import com.garmetix.data.remote.model.ReactionDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BusDetailApi {

    @POST("reaction/setReaction")
    suspend fun toggleLikeBusComment(@Body body: ReactionDto): Response<BaseResponse<Unit>>

    @POST("Comment/CreateComment")
    suspend fun sendComment(@Body body: CommentRequestDto): Response<BaseResponse<Int>>

    @POST("following/followingHandle")
    suspend fun toggleFollow(@Body body: BookmarkAndFollowDto): Response<BaseResponse<Unit>>

}
