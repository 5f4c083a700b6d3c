/*
 * Presents a flow of domain comment pages as a flow of UI comment pages, and collecting it
 * collects the wrapped source through PartnerCommentsMapCollector.
 */
package com.garmetix.ui.reserve

import androidx.paging.PagingData
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.ui.business.panel.comments.CommentItemUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartnerCommentsMapFlow(private val flow: Flow<PagingData<CommentItem>>) :
    Flow<PagingData<CommentItemUi>> {

    /**
     * Each collect starts a new collection of the wrapped flow, so the conversion runs again for
     * every collector.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<CommentItemUi>>): Unit =
        flow.collect(
            collector = PartnerCommentsMapCollector<PagingData<CommentItemUi>>(
                collector,
            )
        )
}
