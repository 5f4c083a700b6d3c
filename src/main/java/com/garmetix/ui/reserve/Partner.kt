/*
 * Holds one partner's listing data, the weeks loaded for it and the id of the selected week.
 */
package com.garmetix.ui.reserve

data class Partner(
    val id: Int,
    val businessId: Int,
    val name: String,
    val avatar: String?,
    val rate: Double?,
    val rateCount: Int,
    val price: Int,
    val duration: Int = 0,
    val isTimesShowing: Boolean = false,
    val weeks: List<PartnerWeek> = emptyList(),
    val selectedWeekId: String? = null
)
