package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.domain.model.business.panel.CommentAuthor
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.graphql.GetBusPanelCommentsQuery
import com.garmetix.graphql.GetBusPanelReplyCommentQuery

/**
 * Null nodes are dropped and a null list becomes empty. hasReply is true for any nonzero reply
 * count. Replies start unloaded, with subReplies null.
 */
fun GetBusPanelCommentsQuery.TargetComments.toDomain(): List<CommentItem> =
    obj?.mapNotNull { node ->
        node?.let {
            CommentItem(
                id = it.id.toInt(),
                hasReply = it.totalReplyCount != 0,
                commenter = CommentAuthor(
                    name = it.commenter.name,
                    avatarUrl = it.commenter.avatar?.url
                ),
                stars = it.rating.stars,
                createdAt = it.createdAt,
                content = it.content,
                subReplies = null,
                isPopulated = true
            )
        }
    } ?: emptyList()

/**
 * Only the first entry is mapped, and null is returned when there is none. The author name stays
 * null; the avatar is the logo of the commenter's first business, if any.
 */
fun GetBusPanelReplyCommentQuery.CommentRepliesFlatWithReplyTo.toDomain(): CommentItem? =
    obj?.firstOrNull()?.let {
        CommentItem(
            id = it.id.toInt(),
            hasReply = it.totalReplyCount != 0,
            commenter = CommentAuthor(
                name = null,
                avatarUrl = it.commenter.userBusinesses?.firstOrNull()?.business?.logo?.url
            ),
            stars = it.rating.stars,
            createdAt = it.createdAt,
            content = it.content,
            subReplies = null,
            isPopulated = true
        )
    }
