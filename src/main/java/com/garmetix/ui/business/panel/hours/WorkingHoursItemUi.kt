/*
 * Holds one day's working hours for display: its open flag and time ranges.
 */
package com.garmetix.ui.business.panel.hours

data class WorkingHoursItemUi(
    val dayIndex: Int = -1,
    val dayName: String = "",
    val isOpen: Boolean = false,
    val ranges: List<WorkingHoursRangeUi> = emptyList()
)
