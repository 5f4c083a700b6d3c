/*
 * Converts each emitted page snapshot of domain comments into UI comments with a new CommentToUi
 * and forwards it downstream. PagingData.map applies the conversion item by item as pages load.
 */
package com.garmetix.ui.busdetail

import androidx.paging.PagingData
import androidx.paging.map
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.ui.business.panel.comments.CommentItemUi
import kotlinx.coroutines.flow.FlowCollector

class PagingMapCollector<T>(
    private val downstream: FlowCollector<PagingData<CommentItemUi>>,
) : FlowCollector<PagingData<CommentItem>> {
    override suspend fun emit(value: PagingData<CommentItem>) {
        val mappedData = value.map(CommentToUi())
        downstream.emit(mappedData)
    }
}
