/*
 * Discount fields shown on a post and edited in the publish draft; percent stays null until
 * entered.
 */
package com.garmetix.ui.business.panel.post

data class BusDiscountUi(
    val percent: Int? = null,
    val code: String = "",
    val startDate: DateAndTimeUi = DateAndTimeUi(),
    val endDate: DateAndTimeUi = DateAndTimeUi(),
    val isActive: Boolean = false,
    val users: Int = 0
)
