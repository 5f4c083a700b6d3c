/*
 * Holds one week of a partner's availability with its load and error state and the selection; id
 * joins year and week, e.g. "2024-5".
 */
package com.garmetix.ui.business.panel.reserve

data class BookingPartnerWeek(
    val year: Int,
    val weekOfYear: Int,
    val isLoading: Boolean = false,
    val error: String? = null,
    val days: List<BookingPartnerDay> = emptyList(),
    val selectedDayOfWeek: Int? = null,
    val selectedTimeUtc: String? = null
) {
    val id: String get() = "$year-$weekOfYear"
}
