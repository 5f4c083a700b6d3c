/*
 * Carries the customer details shown for one booked appointment; the avatar may be null.
 */
package com.garmetix.ui.business.panel.reserve

data class BookedAppointmentInfo(
    val id: Long,
    val customerName: String,
    val customerPhone: String,
    val customerAvatar: String?,
    val statusName: String
)
