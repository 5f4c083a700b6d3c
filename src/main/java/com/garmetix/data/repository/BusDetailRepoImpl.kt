package com.garmetix.data.repository

import androidx.paging.Pager
import com.apollographql.apollo.api.Optional
import com.garmetix.data.remote.api.BusDetailApi
import com.garmetix.data.remote.mapper.CommentRequestDto
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.data.remote.mapper.toFollowDto
import com.garmetix.data.remote.mapper.toLikeCommentDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.BusDetail
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.domain.repository.BusDetailRepo
import com.garmetix.graphql.GetBusDetailCommentsQuery
import com.garmetix.graphql.GetBusDetailQuery
import com.garmetix.graphql.GetBusDetailReplyCommentQuery
import com.garmetix.graphql.GetPartnerDetailQuery
import com.garmetix.utils.ApiExecutor
import com.garmetix.utils.PagingRepository
import com.apollographql.apollo.ApolloClient
import javax.inject.Inject

class BusDetailRepoImpl @Inject constructor(
    private val api: BusDetailApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : BusDetailRepo {

    override suspend fun getBusDetail(id: Int): BaseResponse<BusDetail> =
        executor.runApollo({
            graphql.query(GetBusDetailQuery(id.toLong())).execute()
        }) { it.toDomain() }

    override fun getCommentsPager(
        busId: Int,
        isLogin: Boolean
    ): Pager<String, CommentItem> {

        // The first lambda picks each CommentItem's date as its key. The second lambda loads one
        // page for a given since value, which is null for the request made without a cursor.
        return PagingRepository(
            { it.date },
            { since ->
                executor.runApollo({
                    // The third argument is true only when there is no cursor and the user is
                    // logged in. For example, a logged-in user's cursorless request sends true,
                    // while any later request with a date sends false.
                    graphql.query(
                        GetBusDetailCommentsQuery(
                            busId.toLong(),
                            Optional.presentIfNotNull(since),
                            since == null && isLogin
                        )
                    ).execute()
                }) { it.toDomain() }
            }
        ).pager()
    }

    override suspend fun getReplyForComment(commentId: Int): BaseResponse<CommentItem?> =
        executor.runApollo({
            graphql.query(GetBusDetailReplyCommentQuery(commentId.toLong())).execute()
        }) { it.commentRepliesFlatWithReplyTo.toDomain() }

    override suspend fun toggleFollow(busId: Int): BaseResponse<Unit> =
        executor.runRest { api.toggleFollow(busId.toFollowDto()) }

    override suspend fun toggleLikeComment(commentId: Int): BaseResponse<Unit> =
        executor.runRest { api.toggleLikeBusComment(commentId.toLikeCommentDto()) }

    override suspend fun sendComment(
        busId: Int,
        message: String,
        stars: Int
    ): BaseResponse<Int> =
        executor.runRest {
            // CommentRequestDto takes its arguments by position, so message, busId and stars must
            // stay in this order.
            api.sendComment(
                CommentRequestDto(
                    message, busId, stars
                )
            )
        }

    override suspend fun getPartnerDetail(busId: Int): BaseResponse<BusDetail> {
        return executor.runApollo({
            graphql.query(GetPartnerDetailQuery(busId.toLong())).execute()
        }) { response ->
            response.toDomain()
        }
    }

    override fun getPartnerCommentsPager(
        busId: Int,
        isLogin: Boolean
    ): Pager<String, CommentItem> {
        // This pager sends the same GetBusDetailCommentsQuery, with the same arguments, as
        // getCommentsPager does.
        return PagingRepository(
            { it.date },
            { since ->
                executor.runApollo({
                    graphql.query(
                        GetBusDetailCommentsQuery(
                            busId.toLong(),
                            Optional.presentIfNotNull(since),
                            since == null && isLogin
                        )
                    ).execute()
                }) { it.toDomain() }
            }
        ).pager()
    }
}
