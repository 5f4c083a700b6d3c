package com.garmetix.ui.business.panel.gallery

/**
 * Gallery screen state: loading, ordering and sending flags, failure messages and the item list,
 * all defaulting to idle and empty.
 */
data class UiState(
    val isLoading: Boolean = false,
    val isLoadingFailedMsg: String? = null,
    val isOrdering: Boolean = false,
    val isSending: Boolean = false,
    val isSendingFailedMsg: String? = null,
    val list: List<GalleryItemUi> = emptyList(),
)
