/*
 * Holds an employee's id, name and optional avatar for the weekly view.
 */
package com.garmetix.ui.business.panel.reserve

data class WeeklyEmployee(
    val id: Int,
    val name: String,
    val avatar: String?
)
