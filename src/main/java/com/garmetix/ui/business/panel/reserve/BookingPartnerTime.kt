/*
 * Marks one time slot as booked or free, listing its booked appointments.
 */
package com.garmetix.ui.business.panel.reserve

data class BookingPartnerTime(
    val timeUtc: String,
    val isBooked: Boolean = false,
    val bookedAppointments: List<BookedAppointmentInfo> = emptyList()
)
