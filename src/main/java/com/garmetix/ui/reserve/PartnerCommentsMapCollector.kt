/*
 * Lets a collector of UI comment pages receive domain comment pages by converting every item of
 * each page with toUi before passing it on.
 */
package com.garmetix.ui.reserve

import androidx.paging.PagingData
import androidx.paging.map
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.ui.business.panel.comments.CommentItemUi
import kotlinx.coroutines.flow.FlowCollector

class PartnerCommentsMapCollector<T>(
    private val collector: FlowCollector<PagingData<CommentItemUi>>
) : FlowCollector<PagingData<CommentItem>> {

    /**
     * Each emitted PagingData is mapped and forwarded in order, and this call suspends until the
     * downstream collector has taken it.
     */
    override suspend fun emit(value: PagingData<CommentItem>): Unit =
        collector.emit(value = value.map { it.toUi() })
}
