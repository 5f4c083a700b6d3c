/*
 * Immutable reserves screen state; the visible list is recomputed from list and tab on each read.
 */
package com.garmetix.ui.user.reserves

data class UiState(
    val isLoading: Boolean = false,
    val loadingFailMessage: String? = null,
    val tab: ReservesTab = ReservesTab.ALL,
    val list: List<ReserveItem> = emptyList(),
) {
    val filteredList: List<ReserveItem>
        get() = when (tab) {
            ReservesTab.ALL -> list
            else -> list.filter { it.status.name == tab.name }
        }
}
