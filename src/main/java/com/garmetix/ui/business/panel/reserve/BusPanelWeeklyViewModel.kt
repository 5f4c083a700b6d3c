/*
 * Stateless helpers for the weekly reservation view: customer counting by phone, status code
 * constants, minute spans between time strings, hour/minute labels and the Saturday-start weeks
 * around a date. They share no state, so call order does not matter.
 */
package com.garmetix.ui.business.panel.reserve

import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.WeekFields

internal fun List<WeeklyAppointment>.uniqueCustomerCount(): Int =
    distinctBy { it.customerPhone }.size

internal const val APPOINTMENT_STATUS_CONFIRMED = 16

internal const val APPOINTMENT_STATUS_CANCELLED = 17

internal const val APPOINTMENT_STATUS_PENDING = 5

/** Minutes between two time-of-day strings, e.g. "09:00:00" -> "12:30:00" => 210. */
internal fun minutesBetween(from: String, to: String): Int {
    // Only the first eight characters (HH:mm:ss) are parsed, so any trailing fraction is ignored,
    // and unparseable input yields 0.
    val start = runCatching { LocalTime.parse(from.take(8)) }.getOrNull() ?: return 0
    val end = runCatching { LocalTime.parse(to.take(8)) }.getOrNull() ?: return 0
    // A later-to-earlier span clamps to 0 rather than wrapping past midnight, and leftover seconds
    // are dropped.
    return ((end.toSecondOfDay() - start.toSecondOfDay()) / 60).coerceAtLeast(0)
}

internal fun formatHourMinuteLabel(totalMinutes: Int): String {
    val safeTotal = totalMinutes.coerceAtLeast(0)
    val hours = safeTotal / 60
    val minutes = safeTotal % 60
    // For example, 90 gives hours=1 and minutes=30 and the combined label, while 0 matches the
    // first branch and yields a zero-hours label.
    return when {
        minutes == 0 -> "$hours ساعت"
        hours == 0 -> "$minutes دقیقه"
        else -> "$hours ساعت و $minutes دقیقه"
    }
}

/**
 * Builds the list of weeks covering 30 days before to 60 days after today.
 */
internal fun buildWeeklyViewWeeks(today: LocalDate): List<WeeklyWeek> {
    val weekFields = WeekFields.ISO
    val firstWeekStart = today.minusDays(30)
    val lastWeekStart = today.plusDays(60)

    // Start each week on Saturday and key it by the week-based year/week of that start day.
    val seenWeeks = linkedSetOf<LocalDate>()
    var cursor = firstWeekStart
    // About 91 days are walked, and the linked set keeps each week start once, in date order.
    while (!cursor.isAfter(lastWeekStart)) {
        val saturday = cursor.minusDays(((cursor.toNetDayOfWeekIndex() + 1) % 7).toLong())
        seenWeeks.add(saturday)
        cursor = cursor.plusDays(1)
    }

    return seenWeeks.map { weekStart ->
        WeeklyWeek(
            year = weekStart.get(weekFields.weekBasedYear()),
            weekOfYear = weekStart.get(weekFields.weekOfWeekBasedYear()),
            startDate = weekStart,
            endDate = weekStart.plusDays(6),
        )
    }
}
