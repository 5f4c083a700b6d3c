/*
 * Holds one time slot, its booked flag and its appointments.
 */
package com.garmetix.ui.business.panel.reserve

data class WeeklySegment(
    val from: String,
    val to: String,
    val isBooked: Boolean,
    val appointments: List<WeeklyAppointment>
) {
    /**
     * Unbooked slots are pending when they hold appointments and free when they hold none, while
     * booked slots are neither.
     */
    val isPending: Boolean get() = !isBooked && appointments.isNotEmpty()
    val isFree: Boolean get() = !isBooked && appointments.isEmpty()
    val durationMinutes: Int get() = minutesBetween(from, to)
    val rangeLabel: String get() = "$from - $to"
}
