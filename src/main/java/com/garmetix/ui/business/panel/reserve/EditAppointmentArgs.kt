/*
 * Groups one appointment's id, customer, service, employee, and UTC start and end strings.
 */
package com.garmetix.ui.business.panel.reserve

data class EditAppointmentArgs(
    val appointmentId: Long,
    val customerName: String,
    val serviceId: Int,
    val serviceTitle: String,
    val employeeId: Int,
    val fromUtc: String,
    val toUtc: String
)
