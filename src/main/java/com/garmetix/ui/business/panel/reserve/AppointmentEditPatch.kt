/*
 * Pairs an appointment id with an employee id, name and from/to time strings.
 */
package com.garmetix.ui.business.panel.reserve

data class AppointmentEditPatch(
    val appointmentId: Long,
    val businessEmployeeId: Int,
    val employeeName: String,
    val fromUtc: String,
    val toUtc: String
)
