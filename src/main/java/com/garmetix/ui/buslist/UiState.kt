/*
 * Immutable state for the bus list screen; every field has a default, so UiState() gives an idle
 * screen with no search term.
 */
package com.garmetix.ui.buslist

import com.garmetix.ui.home.UserLocationUi

data class UiState(
    val locationUi: UserLocationUi = UserLocationUi(),
    val isCatsLoading: Boolean = false,
    val catsLoadingFailedMessage: String? = null,

    val isMapSelected: Boolean = false,
    val selectedCatId: Int = -1,
    val subCats: List<BusSubCatItemUi> = emptyList(),

    val term: String = "",
)
