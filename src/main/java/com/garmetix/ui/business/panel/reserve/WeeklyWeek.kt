/*
 * Holds one week's reservation state and derives its key, range label, per-status appointments and
 * minute totals from its days on every read.
 */
package com.garmetix.ui.business.panel.reserve

import java.time.LocalDate

/**
 * Data for one week of reservations, identified by [year] and [weekOfYear].
 */
data class WeeklyWeek(
    val year: Int,
    val weekOfYear: Int,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val days: List<WeeklyDay> = emptyList(),
    val isLoaded: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null
) {
    /**
     * Not zero-padded: year 2024, week 5 gives "2024-5".
     */
    val id: String get() = "$year-$weekOfYear"
    val rangeLabel: String get() = "${startDate.toJalaliLabel()} تا ${endDate.toJalaliLabel()}"

    /**
     * Concatenates each day's list in day order.
     */
    val pendingAppointments: List<WeeklyAppointment> get() = days.flatMap { it.pendingAppointments }
    val confirmedAppointments: List<WeeklyAppointment> get() = days.flatMap { it.confirmedAppointments }
    val cancelledAppointments: List<WeeklyAppointment> get() = days.flatMap { it.cancelledAppointments }

    /**
     * Sums segment durations across all days; empty days give 0.
     */
    val bookedMinutes: Int get() = days.flatMap { it.bookedSegments }.sumOf { it.durationMinutes }
    val freeMinutes: Int get() = days.flatMap { it.freeSegments }.sumOf { it.durationMinutes }
}
