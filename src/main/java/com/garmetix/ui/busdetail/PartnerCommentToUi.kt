/*
 * Maps a CommentItem to CommentItemUi through the same toUi extension as CommentToUi, in suspend
 * function form.
 */
package com.garmetix.ui.busdetail

import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.ui.business.panel.comments.CommentItemUi

class PartnerCommentToUi : suspend (CommentItem) -> CommentItemUi {
    override suspend fun invoke(item: CommentItem) = item.toUi()
}
