/*
 * Holds one shift for a day index, with an open flag and optional "HH:mm" opening and closing
 * times.
 */
package com.garmetix.domain.model.business.panel

data class WorkingHoursItem(
    val id: Int,
    val dayIndex: Int,
    val dayName: String,
    val isOpen: Boolean,
    val opening: String?,
    val closing: String?
)
