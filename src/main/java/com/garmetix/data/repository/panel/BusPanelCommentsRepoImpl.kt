/*
 * Serves a business panel's comments by reading through GraphQL queries on the ApolloClient and
 * writing through the REST API. Reads are wrapped by executor.runApollo with a mapper to domain
 * models, and writes by executor.runRest; both return BaseResponse results. The avatar comes
 * straight from AuthStore without either wrapper.
 */
package com.garmetix.data.repository.panel

import androidx.paging.Pager
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.garmetix.data.datastore.AuthStore
import com.garmetix.data.remote.api.buspanel.BusPanelCommentsApi
import com.garmetix.data.remote.mapper.buspanel.toDomain
import com.garmetix.data.remote.model.BusPanelReplyRequestDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.domain.repository.business.BusPanelCommentsRepo
import com.garmetix.graphql.GetBusPanelCommentsQuery
import com.garmetix.graphql.GetBusPanelReplyCommentQuery
import com.garmetix.utils.ApiExecutor
import com.garmetix.utils.PagingRepository
import javax.inject.Inject

// region Repo
class BusPanelCommentsRepoImpl @Inject constructor(
  private val authStore: AuthStore,
  private val api: BusPanelCommentsApi ,
  private val graphql: ApolloClient ,
  private val executor: ApiExecutor
) : BusPanelCommentsRepo {

    /**
     * Builds a String-cursor pager for one business, whose id is widened to Long for targetId. On
     * the first load the cursor is null, so presentIfNotNull leaves beforeDate absent from the
     * query; later loads pass the date taken by getNextCursor.
     */
    override fun pagerFor(busId: Int): Pager<String, CommentItem> = PagingRepository(
        getNextCursor = { it.date }, // comment date is the paging cursor
        request = { cursor ->
            executor.runApollo(
                call = {
                    graphql.query(
                        GetBusPanelCommentsQuery(
                            targetId = busId.toLong(),
                            beforeDate = Optional.presentIfNotNull(cursor),
                        )
                    ).execute()
                },
                map = { data -> data.targetComments.toDomain() }
            )
        }
    ).pager()


    /**
     * Fetches replies for one comment, with its id widened to Long, and maps
     * commentRepliesFlatWithReplyTo into a single CommentItem.
     */
    override suspend fun getReplyForComment(commentId: Int): BaseResponse<CommentItem> =
        executor.runApollo(
            call = {
                graphql.query(
                    GetBusPanelReplyCommentQuery(targetId = commentId.toLong())
                ).execute()
            },
            map = { data -> data.commentRepliesFlatWithReplyTo.toDomain() }
        )

    /**
     * The Int returned by sendReply becomes the BaseResponse payload.
     */
    override suspend fun postReply(
        busId: Int,
        commentIdToReply: Int,
        message: String,
    ): BaseResponse<Int> = executor.runRest {
        // The reply is tied to the business through targetId and to the parent comment
        // through parentCommentId. targetType stays 1 for every reply sent here.
        api.sendReply(
            BusPanelReplyRequestDto(
                content = message,
                targetId = busId,
                parentCommentId = commentIdToReply,
                targetType = 1
            )
        )
    }

    /**
     * Deletion needs only the comment id; no business id is sent.
     */
    override suspend fun deleteComment(commentId: Int): BaseResponse<Unit> =
        executor.runRest { api.deleteComment(commentId) }


    /**
     * Returns the stored value as a nullable String rather than a BaseResponse, since it makes no
     * network call.
     */
    override suspend fun getBusAvatar(): String? = authStore.getBusAvatar()
}
// endregion
