/*
 * Presents an upstream flow of domain comment paging data as a flow of UI comment paging data;
 * each collection subscribes upstream through a mapping collector.
 */
package com.garmetix.ui.busdetail

import androidx.paging.PagingData

import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.ui.business.panel.comments.CommentItemUi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartnerCommentsPagingFlow(private val upstream: Flow<PagingData<CommentItem>>) :
	Flow<PagingData<CommentItemUi>> {
	override suspend fun collect(collector: FlowCollector<PagingData<CommentItemUi>>) {
		upstream.collect(PartnerCommentsPagingFlowCollector(collector))
	}
}
