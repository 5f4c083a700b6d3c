/*
 * Requests an appointment for one service and employee between two UTC time strings.
 */
package com.garmetix.data.remote.model

data class CreateBasicAppointmentRequestDto(
    val businessServiceId: Int,
    val businessEmployeeId: Int,
    val fromUtc: String,
    val toUtc: String
)
