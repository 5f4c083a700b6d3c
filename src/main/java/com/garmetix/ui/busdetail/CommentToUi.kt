/*
 * Adapts a CommentItem to CommentItemUi through the toUi extension, as a suspend function that
 * PagingData.map accepts.
 */
package com.garmetix.ui.busdetail

import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.ui.business.panel.comments.CommentItemUi

class CommentToUi : suspend (CommentItem) -> CommentItemUi {
    override suspend fun invoke(item: CommentItem) = item.toUi()
}
