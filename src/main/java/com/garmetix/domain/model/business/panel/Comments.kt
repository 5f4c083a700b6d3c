/*
 * Maps the panel's comment models to their UI types, copying each field across except where noted
 * below.
 */
package com.garmetix.domain.model.business.panel

import com.garmetix.ui.business.panel.comments.CommentAuthorUi
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.business.panel.comments.CommentsSummaryUi
import com.garmetix.ui.comment.toReplyUi
import com.garmetix.utils.toBeautyJalali

fun CommentsSummary.toUi(): CommentsSummaryUi {
    return CommentsSummaryUi(
        averageRate = averageRate,
        totalCount = totalCount
    )
}

/**
 * The author goes through CommentAuthor.toUi below, the date through toBeautyJalali, and any reply
 * through toReplyUi; a null reply stays null.
 */
fun CommentItem.toUi(): CommentItemUi {
    return CommentItemUi(
        id = id,
        hasTopPending = hasTopPending,
        author = author.toUi(),
        rate = rate,
        date = date.toBeautyJalali(),
        reply = reply?.toReplyUi(),
        message = message,
        hasReply = hasReply,
        isLiked = isLiked,
        likeCount = likeCount,
        isPending = isPending,
        totalReplyCount = totalReplyCount,
        isAuthor = isAuthor
    )
}

/**
 * A null name becomes an empty string, while a null avatar stays null.
 */
fun CommentAuthor.toUi(): CommentAuthorUi {
    return CommentAuthorUi(
        name = name.orEmpty(),
        avatar = avatar
    )
}
