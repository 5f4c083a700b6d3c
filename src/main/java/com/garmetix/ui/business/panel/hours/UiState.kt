/*
 * Holds the whole working-hours screen state: a feature check that starts pending, the selected
 * tab, separate business and partner editor states, the partner list with its selection, and at
 * most one open time dialog.
 */
package com.garmetix.ui.business.panel.hours

import com.garmetix.domain.model.business.panel.PartnerItem

data class UiState(
    val isCheckingFeature: Boolean = true,
    val hasPartnersFeature: Boolean = false,

    val selectedTab: WorkingHoursTab = WorkingHoursTab.BUSINESS,

    val business: DayHoursEditorState = DayHoursEditorState(),

    val isLoadingPartners: Boolean = false,
    val isLoadingPartnersFailedMsg: String? = null,
    val partners: List<PartnerItem> = emptyList(),
    val selectedPartner: PartnerItem? = null,

    val partnerHours: DayHoursEditorState = DayHoursEditorState(),

    val activeTimeDialog: TimeDialogTarget? = null,
)
