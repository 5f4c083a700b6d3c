/*
 * Event fields shown on a post and edited in the publish draft; capacity and price stay null until
 * typed text parses.
 */
package com.garmetix.ui.business.panel.post

data class BusEventUi(
    val startDate: DateAndTimeUi = DateAndTimeUi(),
    val endDate: DateAndTimeUi = DateAndTimeUi(),
    val capacity: Int? = null,
    val isFree: Boolean = true,
    val price: Int? = null,
    val priceText: String = "",
    val users: Int = 0,
    val isActive: Boolean = false
)
