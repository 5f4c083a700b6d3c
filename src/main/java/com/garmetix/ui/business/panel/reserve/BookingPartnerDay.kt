/*
 * Holds one day's date and time slots within a schedule.
 */
package com.garmetix.ui.business.panel.reserve

import com.garmetix.data.remote.mapper.buspanel.getDayNameByIndex

data class BookingPartnerDay(
    val dayOfWeek: Int,
    val date: String,
    val times: List<BookingPartnerTime> = emptyList()
) {
    /**
     * Declared in the body, so it is excluded from equality and toString.
     */
    val name = getDayNameByIndex(dayOfWeek)
}
