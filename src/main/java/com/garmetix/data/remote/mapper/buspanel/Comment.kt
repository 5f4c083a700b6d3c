/*
 * Converts GraphQL comment query results into domain CommentItem values: a list of top-level
 * comments, and the first reply returned by the reply query. Both mappers leave reply null and
 * isAuthor false, so attaching a reply or marking authorship is up to their callers.
 */
package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.domain.model.business.panel.CommentAuthor
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.graphql.GetBusPanelCommentsQuery
import com.garmetix.graphql.GetBusPanelReplyCommentQuery

/**
 * Null nodes are dropped and a null list becomes empty. hasReply is true for any nonzero reply
 * count. Replies start unloaded, with reply null.
 */
fun GetBusPanelCommentsQuery.TargetComments.toDomain(): List<CommentItem> =
    obj?.mapNotNull { node ->
        node?.let {
            // The id string is parsed with toInt, so a non-numeric id throws NumberFormatException
            // and fails the whole list.
            CommentItem(
                id = it.id.toInt(),
                hasReply = it.totalReplyCount != 0,
                author = CommentAuthor(
                    name = it.commenter.name,
                    avatar = it.commenter.avatar?.url
                ),
                rate = it.rating.stars,
                date = it.createdAt,
                message = it.content,
                reply = null,
                isAuthor = false
            )
        }
    } ?: emptyList()

/**
 * Only the first reply is read, and a null or empty list gives null. The author has no name, and
 * the avatar is the logo of the commenter's first linked business.
 */
fun GetBusPanelReplyCommentQuery.CommentRepliesFlatWithReplyTo.toDomain(): CommentItem? =
    obj?.firstOrNull()?.let {
        CommentItem(
            id = it.id.toInt(),
            hasReply = it.totalReplyCount != 0,
            author = CommentAuthor(
                name = null,
                avatar = it.commenter.userBusinesses?.firstOrNull()?.business?.logo?.url
            ),
            rate = it.rating.stars,
            date = it.createdAt,
            message = it.content,
            reply = null,
            isAuthor = false
        )
    }
