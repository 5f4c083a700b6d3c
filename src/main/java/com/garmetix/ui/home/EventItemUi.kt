/*
 * Holds the display data for one event; every field has a default, so an empty instance can be
 * built.
 */
package com.garmetix.ui.home

import com.garmetix.ui.business.panel.post.DateAndTimeUi

data class EventItemUi(
    val title: String = "",
    val startDate: DateAndTimeUi = DateAndTimeUi(),
    val endDate: DateAndTimeUi = DateAndTimeUi(),
    val duration: String = "",

    val locName: String = "",

    val isActive: Boolean = true,
    val users: Int = 0,
    val capacity: Int? = null,
    val price: Int? = null,
    val isFree: Boolean = false,
    val priceText: String = if (isFree) "رایگان" else if (price != null) "$price تومان" else "",
)
