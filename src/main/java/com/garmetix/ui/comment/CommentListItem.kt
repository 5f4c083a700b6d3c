/*
 * Models each row of a flat comment list: comments with their like state, replies tied to a parent
 * id, and a row tracking reply loading for a parent.
 */
package com.garmetix.ui.comment

import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.business.panel.comments.CommentReplyUi

sealed class CommentListItem {

    data class Comment(
        val ui: CommentItemUi,
        val isLiked: Boolean
    ) : CommentListItem()

    data class TopPendingComment(
        val ui: CommentItemUi,
        val isLiked: Boolean
    ) : CommentListItem()

    data class Reply(
        val parentId: Int,
        val ui: CommentReplyUi
    ) : CommentListItem()

    data class ReplyState(
        val parentId: Int,
        val totalReplies: Int,
        val loadedCount: Int,
        val isLoading: Boolean
    ) : CommentListItem() {

        val remaining: Int
            get() = totalReplies - loadedCount

        /**
         * With totalReplies 5 and loadedCount 0, all 5 are counted; after loading 2, it counts the
         * remaining 3.
         */
        val buttonText: String
            get() = if (loadedCount == 0) {
                "نمایش $totalReplies پاسخ"
            } else {
                "نمایش $remaining پاسخ دیگر"
            }
    }
}
