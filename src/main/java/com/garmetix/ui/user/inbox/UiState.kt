/*
 * Holds the inbox screen state: a loading flag, an optional failure message and the items.
 */
package com.garmetix.ui.user.inbox

import com.garmetix.domain.model.InboxItem

data class UiState(
    val isLoading: Boolean = false,
    val isLoadingFailMessage: String? = null,
    val list: List<InboxItem> = emptyList(),
)
