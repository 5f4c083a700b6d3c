/*
 * Reads comment lists through GraphQL queries and performs comment writes (like toggle, send,
 * delete) through the REST API. Every method hands its network call to the shared ApiExecutor:
 * queries go through runApollo with a map step that turns the query data into domain models, and
 * REST calls go through runRest, so callers always get a BaseResponse. The post's comment list is
 * paged: PagingRepository is given a request lambda keyed by a date cursor and builds the Pager
 * from it.
 */
package com.garmetix.data.repository

import androidx.paging.Pager
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.garmetix.data.remote.api.CommentsApi
import com.garmetix.data.remote.mapper.CommentRequestDto
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.data.remote.mapper.toLikeCommentDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.domain.repository.CommentsRepo
import com.garmetix.graphql.GetPostCommentsQuery
import com.garmetix.graphql.GetPostReplyCommentQuery
import com.garmetix.utils.ApiExecutor
import com.garmetix.utils.PagingRepository
import javax.inject.Inject

class CommentsRepoImpl @Inject constructor(
    val graphql: ApolloClient,
    private val executor: ApiExecutor,
    private val api: CommentsApi
) : CommentsRepo {
    /**
     * Widens the Int IDs to Long for the query, and sends beforeId and beforeDate through
     * Optional.presentIfNotNull so a null value is left out of the query.
     */
    override suspend fun getReplyComments(
        parentCommentId: Int,
        beforeId: Int?,
        beforeDate: String?
    ): BaseResponse<List<CommentItem>?> {

        return executor.runApollo(
            call = {
                graphql.query(
                    GetPostReplyCommentQuery(
                        parentCommentId = parentCommentId.toLong(),
                        beforeId = Optional.presentIfNotNull(beforeId?.toLong()),
                        beforeDate = Optional.presentIfNotNull(beforeDate)
                    )
                ).execute()
            }, map = {
                it.commentRepliesFlatWithReplyTo.toDomain()
            }
        )
    }

    override fun getCommentsPager(
        postId: Int,
        isLogin: Boolean
    ): Pager<String, CommentItem> {

        // A page request passes the previous page's cursor as beforeDate, and withPendings is true
        // only on the first page (null cursor) of a logged-in user. For example, the first load
        // with isLogin true sends withPendings true, while any later page or any logged-out load
        // sends false.
        return PagingRepository(
            // an empty date means there is no cursor for the next page
            getNextCursor = { it.date.ifEmpty { null } },
            request = { cursor ->

                executor.runApollo(
                    call = {
                        graphql.query(
                            GetPostCommentsQuery(
                                targetId = postId.toLong(),
                                beforeDate = Optional.presentIfNotNull(cursor),
                                withPendings = (cursor == null) && isLogin
                            )
                        ).execute()
                    },
                    map = { it.toDomain() }
                )
            }
        ).pager()

    }

    /**
     * The comment ID is wrapped into a request body by toLikeCommentDto before the REST call.
     */
    override suspend fun toggleLike(commentId: Int): BaseResponse<Unit> {
        return executor.runRest {
            api.toggleLike(body = commentId.toLikeCommentDto())
        }

    }

    /**
     * Builds the request body positionally as message, postId, null, 2, parentCommentId, so this
     * order must follow the CommentRequestDto constructor.
     */
    override suspend fun sendComment(
        postId: Int, parentCommentId: Int?, message: String
    ): BaseResponse<Int> {

        return executor.runRest {
            api.sendComment(
                body = CommentRequestDto(
                    message,
                    postId,
                    null,
                    2,
                    parentCommentId
                )
            )
        }
    }


    /**
     * The ID goes to the API as a plain parameter, with no request body.
     */
    override suspend fun deleteComment(commentId: Int): BaseResponse<Unit> {

        return executor.runRest {
            api.deleteComment(
                commentId = commentId
            )
        }

    }


}
