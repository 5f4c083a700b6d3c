/*
 * Renders one appointment group in a lazy list by index. It looks the group up in items and checks
 * whether the group's key is in the state's expanded set. It then passes the group, the state's
 * in-flight and removing id sets and every action callback on to AppointmentGroupCard.
 */
package com.garmetix.ui.business.panel.reserve

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class AppointmentGroupItemContent(
    private val items: List<AppointmentGroupUi>,
    private val state: BusPanelAppointmentsVM.UiState,
    private val onToggleGroupExpanded: (String) -> Unit,
    private val onConfirm: (Long) -> Unit,
    private val onConfirmAndFill: ((Long) -> Unit)?,
    private val onReject: (Long) -> Unit,
    private val onCancel: (Long) -> Unit,
    private val onEdit: ((String, AppointmentItemUi) -> Unit)?
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie in 0 until items.size, or the list lookup throws.
        val item = items[index]
        val isExpanded = state.expandedGroupKeys.contains(item.key)

        // Confirm, reject and cancel are offered only on the PENDING tab, and editing only on the
        // CONFIRMED tab; any other tab gets neither.
        AppointmentGroupCard(
            group = item,
            isExpanded = isExpanded,
            onToggleExpanded = { onToggleGroupExpanded(item.key) },
            allowActions = state.tab == AppointmentTab.PENDING,
            allowEdit = state.tab == AppointmentTab.CONFIRMED,
            processingAppointmentIds = state.processingAppointmentIds,
            removingAppointmentIds = state.removingAppointmentIds,
            onConfirm = onConfirm,
            onConfirmAndFill = onConfirmAndFill,
            onReject = onReject,
            onCancel = onCancel,
            onEdit = onEdit
        )
    }
}
