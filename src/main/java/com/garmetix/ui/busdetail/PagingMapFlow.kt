/*
 * Exposes a PagingData<CommentItem> flow as CommentItemUi pages. Each collect starts a fresh
 * collection of upstream, routed through a PagingMapCollector.
 */
package com.garmetix.ui.busdetail

import androidx.paging.PagingData
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.ui.business.panel.comments.CommentItemUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagingMapFlow(private val upstream: Flow<PagingData<CommentItem>>):Flow<PagingData<CommentItemUi>>{
    override suspend fun collect(collector: FlowCollector<PagingData<CommentItemUi>>) {
        upstream.collect(PagingMapCollector<Any>(collector))
    }
}
