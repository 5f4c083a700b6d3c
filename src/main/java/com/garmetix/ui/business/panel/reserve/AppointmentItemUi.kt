/*
 * Holds one appointment row for display, pairing service and employee ids with names; fromUtc and
 * toUtc may be null.
 */
package com.garmetix.ui.business.panel.reserve

data class AppointmentItemUi(
    val id: Long,
    val serviceTitle: String,
    val businessServiceId: Int,
    val statusId: Int,
    val statusName: String,
    val employeeName: String,
    val businessEmployeeId: Int,
    val dateLabel: String,
    val fromUtc: String?,
    val toUtc: String?
)
