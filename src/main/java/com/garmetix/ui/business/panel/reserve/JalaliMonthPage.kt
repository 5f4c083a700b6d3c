/*
 * One Jalali year and month, paired with the Gregorian dates in it.
 */
package com.garmetix.ui.business.panel.reserve

import java.time.LocalDate

data class JalaliMonthPage(
    val jy: Int,
    val jm: Int,
    val dates: List<LocalDate>
)
