/*
 * Holds services panel state: loading and saving flags with optional failure texts, edit and add
 * modes, lists and search.
 */
package com.garmetix.ui.business.panel.services

/**
 * Every field has a default, so UiState() is an idle state; copy() derives changed states.
 */
data class UiState(
    val isLoading: Boolean = false,
    val isLoadingFailedMsg: String? = null,
    val inEdit: Boolean = false,
    val inAdd: Boolean = false,
    val isSaving: Boolean = false,
    val isSavingFailMessage: String? = null,
    val totalList: List<ServiceItemUi> = emptyList(),
    val modifyingList: List<ServiceItemUi> = emptyList(),
    val searchTerm: String = ""
)
