/*
 * Declares business post management: Pagers with String keys list posts for a GraphQL filter input
 * and the registrations for one post, while suspend calls upload media through a session and
 * create, update or delete posts.
 */
package com.garmetix.domain.repository.business

import androidx.paging.Pager
import com.garmetix.data.remote.model.SessionDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.BusPost
import com.garmetix.domain.model.business.panel.RegisteredItem
import com.garmetix.graphql.type.PostListQueryInput
import okhttp3.MultipartBody

interface BusPanelPostRepo {
    fun pagerFor(filters: PostListQueryInput): Pager<String, BusPost>
    fun pagerForRegistered(postId: Int, busId: Int): Pager<String, RegisteredItem>

    suspend fun createSession(): BaseResponse<SessionDto>

    suspend fun uploadFile(file: MultipartBody.Part, sessionId: String): BaseResponse<Int>

    suspend fun deleteMediaFromSession(id: Int): BaseResponse<Unit>

    /**
     * createPost takes a session id alongside the post and returns an Int, whereas updatePost
     * takes no session.
     */
    suspend fun createPost(busId: Int,  sessionId: String,
                           post: BusPost): BaseResponse<Int>

    suspend fun updatePost(busId: Int, post: BusPost): BaseResponse<Unit>

    suspend fun deletePost(postId : Int , busId: Int): BaseResponse<Unit>
}
