/*
 * Holds an existing appointment's id with its service, employee and UTC time range as strings.
 */
package com.garmetix.domain.model.business.panel

data class ChangeAppointmentBody(
    val id: Long,
    val businessServiceId: Int,
    val businessEmployeeId: Int,
    val fromUtc: String,
    val toUtc: String,
)
