/*
 * Holds one appointment's status and its customer's contact details for the weekly view.
 */
package com.garmetix.ui.business.panel.reserve

data class WeeklyAppointment(
    val id: Long,
    val statusId: Int,
    val statusName: String,
    val customerName: String,
    val customerPhone: String,
    val customerAvatar: String?
)
