/*
 * Carries a date, a time and a UTC form as plain strings.
 */
package com.garmetix.ui.business.panel.post

data class DateAndTimeUi(
    val date: String = "",
    val time: String = "",
    val utc: String = ""
)
