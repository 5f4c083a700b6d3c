/*
 * Provides a String-keyed post pager for the given filters with a bookmarks flag. It also offers
 * toggles for like, bookmark and follow, and calls that register a post's event or discount.
 */
package com.garmetix.domain.repository

import androidx.paging.Pager
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.PostItem
import com.garmetix.graphql.type.PostListQueryInput

interface PostsLazyRepo {
    fun getPostsPager(filters: PostListQueryInput, isBookmarks: Boolean): Pager<String, PostItem>

    suspend fun toggleLike(postId: Int): BaseResponse<Unit>

    suspend fun toggleBookmark(postId: Int): BaseResponse<Unit>

    suspend fun toggleFollow(busId: Int): BaseResponse<Unit>

    suspend fun registerEvent(postId: Int): BaseResponse<Unit>

    suspend fun registerDiscount(postId: Int): BaseResponse<Unit>
}
