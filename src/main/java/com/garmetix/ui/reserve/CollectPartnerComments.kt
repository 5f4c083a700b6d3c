/*
 * Streams one business's partner comments as paged UI items into a collector, converting the
 * repository's domain pages through PartnerCommentsMapFlow.
 */
package com.garmetix.ui.reserve

import androidx.paging.PagingData
import com.garmetix.ui.business.panel.comments.CommentItemUi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ReserveVM.collectPartnerComments(collector: FlowCollector<PagingData<CommentItemUi>>) {
    // The business id and login flag are read once from the current UI state, so later state
    // changes do not rebuild this pager.
    collector.emitAll(
        flow = PartnerCommentsMapFlow(
            flow = busDetailRepo.getPartnerCommentsPager(
                busId = _ui.value.partnerDialogBusinessId,
                isLogin = _ui.value.isLogin,
            ).flow
        )
    )
}
