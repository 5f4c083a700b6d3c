/*
 * Builds a partner comments pager from the partner id and login flag in the view model's UI state,
 * then emits its paging data with each item mapped for the UI.
 */
package com.garmetix.ui.busdetail

import androidx.paging.PagingData

import com.garmetix.ui.business.panel.comments.CommentItemUi

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PartnerCommentsFlatMapLatest(private val vm: BusDetailVM) {
	suspend operator fun invoke(
		flowCollector: FlowCollector<PagingData<CommentItemUi>?>,
		it: Unit
	) {
		with(receiver = vm) {
			val newPager = repo.getPartnerCommentsPager(
				_uiState.value.partnerIdDialogShowing,
				_uiState.value.isLogin
			)
			// emitAll suspends until the mapped flow completes.
			flowCollector.emitAll(PartnerCommentsPagingFlow(newPager.flow))
		}
	}
}
