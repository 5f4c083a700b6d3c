/*
 * Builds paged post feeds over GraphQL and sends one-shot post actions over REST, with the shared
 * executor wrapping every call into the app's response type. getPostsPager hands PagingRepository
 * two functions: one that takes a paging key from an item's date, and one that loads a page for a
 * cursor through the bookmarks query or the filtered posts query. The caller's filter object is
 * reused for every posts page, with only the cursor changing. The toggle and register methods are
 * independent suspend calls that share no state.
 */
package com.garmetix.data.repository

import androidx.paging.Pager
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.garmetix.data.remote.api.PostsLazyApi
import com.garmetix.data.remote.mapper.toBookmarkDto
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.data.remote.mapper.toFollowDto
import com.garmetix.data.remote.mapper.toLikePostDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.PostItem
import com.garmetix.domain.repository.PostsLazyRepo
import com.garmetix.graphql.GetBookmarksQuery
import com.garmetix.graphql.GetPostsQuery
import com.garmetix.graphql.type.PostListQueryInput
import com.garmetix.utils.ApiExecutor
import com.garmetix.utils.PagingRepository
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PostsLazyRepoImpl @Inject constructor(
    private val api: PostsLazyApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : PostsLazyRepo {

    override fun getPostsPager(
        filters: PostListQueryInput,
        isBookmarks: Boolean
    ): Pager<String, PostItem> {
        // The bookmarks branch never reads filters, so any filter passed with isBookmarks true has
        // no effect, and its key function returns the date for every item.
        if (isBookmarks) {
            return PagingRepository(
                { it.date },
                { cursor ->
                    executor.runApollo(
                        { graphql.query(GetBookmarksQuery(Optional.presentIfNotNull(cursor))).execute() },
                        map = { it.userBookmarks.toDomain() }
                    )
                }
            ).pager()
        } else {
            return PagingRepository(
                // A take of 1 yields no next-page key
                { item -> item.date.takeIf { filters.take != 1 } },
                { cursor ->
                    executor.runApollo(
                        {
                            // copy keeps every caller filter and replaces only `beforeCreatedAt`. A null
                            // cursor becomes Optional.Absent, so the first page is requested with
                            // no `beforeCreatedAt` at all.
                            graphql.query(
                                GetPostsQuery(filters.copy(beforeCreatedAt = Optional.presentIfNotNull(cursor)))
                            ).execute()
                        },
                        map = { it.postsByFilters.toDomain() }
                    )
                }
            ).pager()
        }
    }

    /**
     * Each toggle wraps the post or business id in its own DTO through the mappers, and runRest
     * turns the REST call into a BaseResponse<Unit>.
     */
    override suspend fun toggleBookmark(postId: Int): BaseResponse<Unit> =
        executor.runRest { api.toggleBookmark(postId.toBookmarkDto()) }

    override suspend fun toggleFollow(busId: Int): BaseResponse<Unit> =
        executor.runRest { api.toggleFollow(busId.toFollowDto()) }

    override suspend fun toggleLike(postId: Int): BaseResponse<Unit> =
        executor.runRest { api.toggleLike(postId.toLikePostDto()) }

    override suspend fun registerEvent(postId: Int): BaseResponse<Unit> =
        executor.runRest {
            // The id is sent as its decimal text in a text/plain body rather than as a DTO, so 42
            // goes over the wire as the characters 42.
            api.registerEvent(
                postId.toString().toRequestBody("text/plain".toMediaType())
            )
        }

    override suspend fun registerDiscount(postId: Int): BaseResponse<Unit> =
        executor.runRest {
            // Uses the same text/plain encoding as registerEvent and differs only in the endpoint
            // called.
            api.registerDiscount(
                postId.toString().toRequestBody("text/plain".toMediaType())
            )
        }
}
