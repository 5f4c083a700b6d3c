/*
 * Turns GraphQL post-comment results into CommentItem lists. The comments mapper builds the
 * pending items first and appends the ordinary comments after them. The replies mapper flattens a
 * reply page with no nesting. In every list, null entries are dropped and a null list yields an
 * empty one.
 */
package com.garmetix.data.remote.mapper

import com.garmetix.domain.model.business.panel.CommentAuthor
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.graphql.GetPostCommentsQuery
import com.garmetix.graphql.GetPostReplyCommentQuery

/**
 * If either source list is null, only that group is removed; server order is kept within each
 * group.
 */
fun GetPostCommentsQuery.Data.toDomain() : List<CommentItem> {
    // A pending top-level comment keeps its star rating as a Double, so 4 stars becomes 4.0. A
    // pending reply's parent gets rate 0.0 and sets no totalReplyCount, so the CommentItem default
    // applies.
    val pendingList = pendings?.obj?.mapNotNull { obj ->
        if (obj == null) return@mapNotNull null
        // For a pending reply, the returned item is the parent comment. The pending reply hangs
        // off it through reply, and the parent is flagged hasTopPending.
        if (obj.replyTo?.content != null) {
            // A pending reply is shown nested under the comment it answers
            val replyTo = obj.replyTo
            // The nested reply always carries zero likes, no rating and isAuthor true, whatever
            // the server says; only its id, author, text and date come from the response.
            val replyPost = CommentItem(
                    id = obj.id.toInt(),
                    hasReply = false,
                    totalReplyCount = 0,
                    author = CommentAuthor(
                        name = obj.commenter.name,
                        avatar = obj.commenter.avatar?.url
                    ),
                    rate = 0.0,
                    message = obj.content,
                    date = obj.createdAt,
                    reply = null,
                    isAuthor = true,
                    isLiked = false,
                    likeCount = 0,
                    isPending = true
                )
            // The parent keeps its own like count and isAuthor from the server, but isLiked is not
            // set, so the CommentItem default applies.
            CommentItem(
                id = replyTo.id.toInt(),
                hasReply = true,
                author = CommentAuthor(
                    name = replyTo.commenter.name,
                    avatar = replyTo.commenter.avatar?.url
                ),
                rate = 0.0,
                message = replyTo.content,
                date = replyTo.createdAt,
                reply = replyPost,
                isAuthor = replyTo.isAuthor,
                hasTopPending = true,
                likeCount = replyTo.reaction.likeCount,
                isPending = false
            )
        }else
            CommentItem(
                id = obj.id.toInt(),
                hasReply = false,
                author = CommentAuthor(
                    name = obj.commenter.name,
                    avatar = obj.commenter.avatar?.url
                ),
                rate = obj.rating.stars.toDouble(),
                message = obj.content,
                date = obj.createdAt,
                reply = null,
                isAuthor = true,
                likeCount = 0,
                isPending = true
            )
    } ?: emptyList()


    // isLiked holds only for reaction id 1, so a missing reaction gives false. hasReply here is
    // true whenever the comment has at least one reply.
    return pendingList + (comments.obj?.mapNotNull { obj ->
            if (obj == null) return@mapNotNull null
            // Ordinary comments fall back to an empty avatar string when none is given, whereas
            // the pending items above pass null.
            CommentItem(
                id = obj.id.toInt(),
                hasReply = obj.totalReplyCount > 0,
                totalReplyCount = obj.totalReplyCount,
                author = CommentAuthor(
                    name =obj.commenter.name,
                    avatar = obj.commenter.avatar?.url ?: ""
                ),
                rate = 0.0,
                message = obj.content,
                date = obj.createdAt,
                reply = null,
                isAuthor = obj.isAuthor,
                isLiked =  obj.reaction.userRection?.id == 1,
                likeCount = obj.reaction.likeCount,
            )
        } ?: emptyList())

}

/**
 * Maps a reply page in server order. Each item has hasReply false, zero rating and no nested
 * reply, and leaves likes, liked state and the pending flag at the CommentItem defaults.
 */
fun GetPostReplyCommentQuery.CommentRepliesFlatWithReplyTo.toDomain(): List<CommentItem> {
    return obj?.mapNotNull { item ->
        if (item == null) return@mapNotNull null
        CommentItem(
            id = item.id.toInt(),
            hasReply = false,
            author = CommentAuthor(
                name = item.commenter.name,
                avatar = item.commenter.avatar?.url
            ),
            rate = 0.0,
            message = item.content,
            date = item.createdAt,
            reply = null,
            isAuthor = item.isAuthor
        )
    } ?: emptyList()
}
