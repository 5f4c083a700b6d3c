/*
 * Records which editor and day an open time dialog edits, plus an optional range index.
 */
package com.garmetix.ui.business.panel.hours

data class TimeDialogTarget(
    val target: EditorTarget,
    val day: WorkingHoursItemUi,
    val rangeIndex: Int? = null,
)
