/*
 * Describes a bookable partner's price and duration along with its weeks of time slots;
 * selectedWeekId defaults to null.
 */
package com.garmetix.ui.business.panel.reserve

data class BookingPartner(
    val id: Int,
    val businessId: Int,
    val name: String,
    val avatar: String?,
    val price: Int,
    val duration: Int = 0,
    val isTimesShowing: Boolean = false,
    val weeks: List<BookingPartnerWeek> = emptyList(),
    val selectedWeekId: String? = null,
    val employeeName: String = ""
)
