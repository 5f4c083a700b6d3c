/*
 * Holds one opening and closing time pair as text, with an id defaulting to zero.
 */
package com.garmetix.ui.business.panel.hours

data class WorkingHoursRangeUi(
    val id: Int = 0,
    val opening: String,
    val closing: String,
)
