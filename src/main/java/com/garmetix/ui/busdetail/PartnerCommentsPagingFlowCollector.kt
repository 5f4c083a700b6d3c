/*
 * Receives each domain paging snapshot and re-emits it downstream with its items converted by
 * PartnerCommentToUi.
 */
package com.garmetix.ui.busdetail

import androidx.paging.PagingData
import androidx.paging.map

import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.ui.business.panel.comments.CommentItemUi

import kotlinx.coroutines.flow.FlowCollector

class PartnerCommentsPagingFlowCollector(
	private val collector: FlowCollector<PagingData<CommentItemUi>>
) : FlowCollector<PagingData<CommentItem>> {
	override suspend fun emit(value: PagingData<CommentItem>) {
		// One new PagingData is emitted per upstream value; the item transform runs as pages load.
		collector.emit(value.map(transform = PartnerCommentToUi()))
	}
}
