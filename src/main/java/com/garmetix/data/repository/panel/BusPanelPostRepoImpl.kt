/*
 * Implements the business-panel post repository using GraphQL for paged lists and REST for writes,
 * uploads and deletes. Each pager wraps a PagingRepository whose loader turns the current cursor
 * into an Apollo query run through ApiExecutor.runApollo and maps the result to domain items. Each
 * REST call is wrapped by ApiExecutor.runRest, which yields a BaseResponse. createSession returns
 * a SessionDto, and createPost and uploadFile both take a session id string.
 */
package com.garmetix.data.repository.panel

import androidx.paging.Pager
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.garmetix.data.remote.api.buspanel.BusPanelPostApi
import com.garmetix.data.remote.mapper.buspanel.toBusDomain
import com.garmetix.data.remote.mapper.buspanel.toDomain
import com.garmetix.data.remote.mapper.buspanel.toDto
import com.garmetix.data.remote.model.SessionDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.BusPost
import com.garmetix.domain.model.business.panel.RegisteredItem
import com.garmetix.domain.repository.business.BusPanelPostRepo
import com.garmetix.graphql.GetBusPanelPostsQuery
import com.garmetix.graphql.GetRegisteredUsersQuery
import com.garmetix.graphql.type.PostListQueryInput
import com.garmetix.utils.ApiExecutor
import com.garmetix.utils.PagingRepository
import jakarta.inject.Inject
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class BusPanelPostRepoImpl @Inject constructor(
    private val api: BusPanelPostApi,
    val graphql: ApolloClient,
    private val executor: ApiExecutor
) : BusPanelPostRepo {
    /**
     * Only beforeCreatedAt is replaced in a copy of the caller's filters. A null cursor becomes
     * Optional.Absent, so the first page is queried without that bound.
     */
    override fun pagerFor(filters: PostListQueryInput): Pager<String, BusPost> =
        PagingRepository(::postKey) { cursor ->
            executor.runApollo(
                { graphql.query(GetBusPanelPostsQuery(filters.copy(beforeCreatedAt = Optional.presentIfNotNull(cursor)))).execute() },
            ) { it.postsByFilters.toBusDomain() }
        }.pager()

    /**
     * The key function handed to PagingRepository for posts. The pager's key type is String.
     */
    private fun postKey(it: BusPost) = it.dateUtc
    /**
     * The Int ids are widened to Long for the query, and the cursor goes in the middle argument.
     */
    override fun pagerForRegistered(postId: Int, busId: Int): Pager<String, RegisteredItem> =
        PagingRepository(::registeredKey) { cursor ->
            executor.runApollo(
                { graphql.query(GetRegisteredUsersQuery(busId.toLong(), Optional.presentIfNotNull(cursor), postId.toLong())).execute() },
            ) { it.postEventRegisteredUsers.toDomain() }
        }.pager()

    private fun registeredKey(r: RegisteredItem) = r.createdAt
    /**
     * busId is folded into the request body by toDto, while the session id is passed to the API
     * separately.
     */
    override suspend fun createPost(
        busId: Int,
        sessionId: String,
        post: BusPost
    ): BaseResponse<Int> = executor.runRest { api.createPost(sessionId, post.toDto(busId)) }

    /**
     * No session id is sent for an update.
     */
    override suspend fun updatePost(
        busId: Int,
        post: BusPost
    ): BaseResponse<Unit> = executor.runRest { api.updatePost(post.toDto(busId)) }

    override suspend fun createSession(): BaseResponse<SessionDto> =
        executor.runRest { api.createSession() }

    override suspend fun uploadFile(
        file: MultipartBody.Part,
        sessionId: String
    ): BaseResponse<Int> = executor.runRest {
        // The session id and the literal "1" are sent as plain-text multipart parts next to the
        // file.
        api.uploadFile(
            file,
            sessionId.toRequestBody("text/plain".toMediaType()),
            "1".toRequestBody("text/plain".toMediaType())
        )
    }

    override suspend fun deletePost(
        postId: Int,
        busId: Int
    ): BaseResponse<Unit> = executor.runRest { api.deletePost(postId, busId) }

    override suspend fun deleteMediaFromSession(id: Int): BaseResponse<Unit> =
        executor.runRest { api.deleteFileFromSession(id) }
}
