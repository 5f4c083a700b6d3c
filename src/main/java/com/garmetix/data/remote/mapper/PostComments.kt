package com.garmetix.data.remote.mapper

import com.garmetix.domain.model.business.panel.CommentAuthor
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.graphql.GetPostCommentsQuery
import com.garmetix.graphql.GetPostReplyCommentQuery

/**
 * Pending comments come first, then published ones. A null list on either side adds nothing
 * instead of failing, and null entries are dropped.
 */
fun GetPostCommentsQuery.Data.toDomain() : List<CommentItem> {
    val pendingList = pendings?.obj?.mapNotNull { obj ->
        if (obj == null) return@mapNotNull null
        // For a pending reply, the returned item is the parent comment. The pending reply hangs
        // off it through replayTo, and the parent is flagged arePendingReply.
        if (obj.replyTo?.content != null) {
            // A pending reply is shown nested under the comment it answers
            val replyTo = obj.replyTo
            // The pending reply is always marked as the user's own, with no stars, likes or
            // replies.
            val replyPost = CommentItem(
                    id = obj.id.toInt(),
                    isReply = false,
                    replyCount = 0,
                    user = CommentAuthor(
                        name = obj.commenter.name,
                        profileUrl = obj.commenter.avatar?.url
                    ),
                    stars = 0.0,
                    content = obj.content,
                    createdAt = obj.createdAt,
                    replayTo = null,
                    isAuthor = true,
                    hasLiked = false,
                    likesCount = 0,
                    isPending = true
                )
            // The parent keeps its own author flag and like count, and is not itself pending.
            CommentItem(
                id = replyTo.id.toInt(),
                isReply = true,
                user = CommentAuthor(
                    name = replyTo.commenter.name,
                    profileUrl = replyTo.commenter.avatar?.url
                ),
                stars = 0.0,
                content = replyTo.content,
                createdAt = replyTo.createdAt,
                replayTo = replyPost,
                isAuthor = replyTo.isAuthor,
                arePendingReply = true,
                likesCount = replyTo.reaction.likeCount,
                isPending = false
            )
        }else
            CommentItem(
                id = obj.id.toInt(),
                isReply = false,
                user = CommentAuthor(
                    name = obj.commenter.name,
                    profileUrl = obj.commenter.avatar?.url
                ),
                stars = obj.rating.stars.toDouble(),
                content = obj.content,
                createdAt = "",
                replayTo = null,
                isAuthor = true,
                likesCount = 0,
                isPending = true
            )
    } ?: emptyList()


    // hasLiked holds only for reaction id 1, so a missing reaction gives false. isReply here is
    // true whenever the comment has at least one reply.
    return pendingList + (comments.obj?.mapNotNull { obj ->
            if (obj == null) return@mapNotNull null
            CommentItem(
                id = obj.id.toInt(),
                isReply = obj.totalReplyCount > 0,
                replyCount = obj.totalReplyCount,
                user = CommentAuthor(
                    name =obj.commenter.name,
                    profileUrl = obj.commenter.avatar?.url ?: ""
                ),
                stars = 0.0,
                content = obj.content,
                createdAt = obj.createdAt,
                replayTo = null,
                isAuthor = obj.isAuthor,
                hasLiked =  obj.reaction.userRection?.id == 1,
                likesCount = obj.reaction.likeCount,
            )
        } ?: emptyList())

}

/**
 * Replies map flat, with no nesting and zero stars. A null list gives an empty one.
 */
fun GetPostReplyCommentQuery.CommentRepliesFlatWithReplyTo.toDomain(): List<CommentItem> {
    return obj?.mapNotNull { item ->
        if (item == null) return@mapNotNull null
        CommentItem(
            id = item.id.toInt(),
            isReply = false,
            user = CommentAuthor(
                name = item.commenter.name,
                profileUrl = item.commenter.avatar?.url
            ),
            stars = 0.0,
            content = item.content,
            createdAt = item.createdAt,
            replayTo = null,
            isAuthor = item.isAuthor
        )
    } ?: emptyList()
}
