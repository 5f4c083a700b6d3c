/*
 * Sends several follow toggles in one request as a JSON array, the list form of
 * following/followingHandle, which takes a single BookmarkAndFollowDto.
 */
package com.garmetix.data.remote.api

import com.garmetix.data.remote.model.BookmarkAndFollowDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FavCatsApi {
    @POST("following/followingsHandle")
    suspend fun toggleFollows(@Body body: List<BookmarkAndFollowDto>): Response<BaseResponse<Unit>>
}
