/*
 * Unlike ChangeAppointmentBody, it has no id but names the customer with the UTC range.
 */
package com.garmetix.domain.model.business.panel

data class CreateAppointmentBody(
    val businessServiceId: Int,
    val businessEmployeeId: Int,
    val customerId: String,
    val fromUtc: String,
    val toUtc: String,
)
