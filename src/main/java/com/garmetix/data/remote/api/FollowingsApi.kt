/*
 * Toggles one follow by posting a single BookmarkAndFollowDto; BusDetailApi and PostsLazyApi also
 * declare this endpoint.
 */
package com.garmetix.data.remote.api

import com.garmetix.data.remote.model.BookmarkAndFollowDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FollowingsApi {

    @POST("following/followingHandle")
    suspend fun toggleFollow(@Body body: BookmarkAndFollowDto): Response<BaseResponse<Unit>>

}
