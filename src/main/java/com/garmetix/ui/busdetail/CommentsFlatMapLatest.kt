/*
 * Builds a comments pager for the view model's current business id and login flag, then forwards
 * its paging data through PagingMapFlow into the collector.
 */
package com.garmetix.ui.busdetail

import androidx.paging.PagingData

import com.garmetix.ui.business.panel.comments.CommentItemUi

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CommentsFlatMapLatest(private val vm: BusDetailVM) {
	suspend operator fun invoke(
		flowCollector: FlowCollector<PagingData<CommentItemUi>?>,
		it: Unit
	) {
		with(receiver = vm) {
			// Both values are read once per call, so later changes need a new invocation.
			val newPager = repo.getCommentsPager(_busId.value.toInt(), _uiState.value.isLogin)
			flowCollector.emitAll(PagingMapFlow(newPager.flow))
		}
	}
}
