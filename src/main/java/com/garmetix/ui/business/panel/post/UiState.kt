/*
 * Holds screen-wide flags and the pending post changes: added items as a list, edited items in an
 * Int-keyed map, and deleted items as a set of Int ids.
 */
package com.garmetix.ui.business.panel.post

/**
 * By default posting is off and no dialog or picker is set.
 */
data class UiState(
    val canPost: Boolean = false,
    val activeDialog: PublishKind? = null,
    val activePicker: DatePickerTarget? = null,

    val newAddedItems: List<BusPostUi> = emptyList(),
    val editedItems: Map<Int, BusPostUi> = emptyMap(),
    val deletedItems: Set<Int> = emptySet(),
)
