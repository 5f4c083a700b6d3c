/*
 * Bundles the actions on a post: event and discount sign-up, bookmark, follow and like. Bookmark,
 * follow and like send JSON bodies, while the two registrations send postId as a multipart form
 * part.
 */
package com.garmetix.data.remote.api

import com.garmetix.data.remote.model.BookmarkAndFollowDto
import com.garmetix.data.remote.model.ReactionDto
import com.garmetix.domain.model.BaseResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PostsLazyApi {

    /**
     * postId is a RequestBody, so the caller turns the id into a text body, e.g. 15 becomes a part
     * named postId holding 15.
     */
    @Multipart
    @POST("postEventRegister/eventRegister")
    suspend fun registerEvent(
        @Part("postId") postId: RequestBody?,
    ): Response<BaseResponse<Unit>>

    @POST("bookmark/bookmarkHandle")
    suspend fun toggleBookmark(@Body body: BookmarkAndFollowDto): Response<BaseResponse<Unit>>

    @Multipart
    @POST("PostDiscountRegister/DiscountRegister")
    suspend fun registerDiscount(
        @Part("postId") postId: RequestBody?
    ): Response<BaseResponse<Unit>>

    @POST("following/followingHandle")
    suspend fun toggleFollow(@Body body: BookmarkAndFollowDto): Response<BaseResponse<Unit>>

    @POST("reaction/setReaction")
    suspend fun toggleLike(@Body body: ReactionDto): Response<BaseResponse<Unit>>

}
