/*
 * Represents one weekday date and its list of times.
 */
package com.garmetix.ui.reserve

import com.garmetix.data.remote.mapper.buspanel.getDayNameByIndex

data class PartnerDay(
    val dayOfWeek: Int,
    val date: String,
    val times: List<PartnerTime> = emptyList()
) {
    /**
     * Derived once from dayOfWeek at construction, so it is outside equals and copy.
     */
    val name: String = getDayNameByIndex(dayOfWeek)
}
