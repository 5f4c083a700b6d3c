/*
 * Immutable discount row state whose fields all have defaults, so DiscountItemUi() gives an empty,
 * active, zero-percent item.
 */
package com.garmetix.ui.home

import com.garmetix.ui.business.panel.post.DateAndTimeUi

data class DiscountItemUi(
    val title: String = "",
    val startDate: DateAndTimeUi = DateAndTimeUi(),
    val endDate: DateAndTimeUi = DateAndTimeUi(),
    val remains: String = "",
    val percent: Int = 0,
    val code: String = "",
    val isActive: Boolean = true,
)
