/*
 * Describes one day of a weekly schedule through its time segments, and derives from them the
 * appointment lists by status and the booked and free minute totals. Every derived property is a
 * getter, so it is recomputed from the segments on each read.
 */
package com.garmetix.ui.business.panel.reserve

import com.garmetix.data.remote.mapper.buspanel.getDayNameByIndex
import java.time.LocalDate

data class WeeklyDay(
    val dayOfWeek: Int,
    val date: LocalDate,
    val segments: List<WeeklySegment>
) {
    val name: String get() = getDayNameByIndex(dayOfWeek)
    val dateLabel: String get() = date.toJalaliLabel()
    // Appointment status ids: 5 = pending, 16 = confirmed, 17 = cancelled
    val pendingAppointments: List<WeeklyAppointment> get() = segments.flatMap { it.appointments }.filter { it.statusId == 5 }
    val confirmedAppointments: List<WeeklyAppointment> get() = segments.flatMap { it.appointments }.filter { it.statusId == 16 }
    val cancelledAppointments: List<WeeklyAppointment> get() = segments.flatMap { it.appointments }.filter { it.statusId == 17 }
    /**
     * Segments that are not booked but hold appointments count as neither booked nor free, so
     * their minutes are left out of both totals.
     */
    val bookedSegments: List<WeeklySegment> get() = segments.filter { it.isBooked }
    val freeSegments: List<WeeklySegment> get() = segments.filter { it.isFree }
    val bookedMinutes: Int get() = bookedSegments.sumOf { it.durationMinutes }
    val freeMinutes: Int get() = freeSegments.sumOf { it.durationMinutes }
}
