/*
 * Holds one week's days, its loading and error state, and the day and time chosen in it.
 */
package com.garmetix.ui.reserve

data class PartnerWeek(
    val year: Int,
    val weekOfYear: Int,
    val isLoading: Boolean = false,
    val error: String? = null,
    val days: List<PartnerDay> = emptyList(),
    val selectedDayOfWeek: Int? = null,
    val selectedTimeUtc: String? = null
) {
    /**
     * Recomputed on each read with no zero padding, so week 7 gives "<year>-7".
     */
    val id: String
        get() = "$year-$weekOfYear"
}
