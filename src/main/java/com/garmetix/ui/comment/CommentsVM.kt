/*
 * Maps a domain comment to the reply UI model, keeping both the formatted Jalali date and the raw
 * date.
 */
package com.garmetix.ui.comment

import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.ui.business.panel.comments.CommentReplyUi
import com.garmetix.utils.toBeautyJalali

/**
 * A null author avatar or name becomes an empty string.
 */
fun CommentItem.toReplyUi(): CommentReplyUi {
    return CommentReplyUi(
        id = id,
        date = date.toBeautyJalali(),
        dateUtc = date,
        message = message,
        avatar = author.avatar.orEmpty(),
        name = author.name.orEmpty(),
        isPending = isPending,
        isAuthor = isAuthor
    )
}
