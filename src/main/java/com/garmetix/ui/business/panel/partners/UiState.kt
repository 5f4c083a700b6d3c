/*
 * Bundles the partner list, per-operation loading flags and failure messages, and the form fields
 * for adding or modifying a partner in one data class.
 */
package com.garmetix.ui.business.panel.partners

import com.garmetix.domain.model.business.panel.PartnerItem
import com.garmetix.domain.model.business.panel.PartnerService

/**
 * Each operation pairs a Boolean flag with a nullable message that defaults to null.
 * isDeletingPartnerIds is a list, so several partner ids can be marked as deleting at once.
 */
data class UiState(
    val isLoading: Boolean = false,
    val isLoadingFailedMsg: String? = null,

    val list: List<PartnerItem> = emptyList(),
    val isDialogShowing: Boolean = false,
    val isOnAddNewPartner: Boolean = false,

    val isLoadingUser: Boolean = false,
    val isLoadingUserFailedMsg: String? = null,

    val isLoadingServices: Boolean = false,
    val isLoadingServicesFailedMsg: String? = null,

    val isSending: Boolean = false,
    val isSendingFailedMsg: String? = null,

    val newUserPhone: String = "",
    val modifyingUser: PartnerItem? = null,

    val services: List<PartnerService> = emptyList(),
    val isDeletingPartnerIds: List<Int> = emptyList(),
)
