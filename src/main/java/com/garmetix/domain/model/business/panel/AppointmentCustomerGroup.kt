/*
 * Groups one customer's name, phone and nullable avatar with that customer's list of
 * AppointmentItem entries.
 */
package com.garmetix.domain.model.business.panel

data class AppointmentCustomerGroup(
    val customerName: String,
    val customerPhone: String,
    val customerAvatar: String?,
    val appointments: List<AppointmentItem>
)
