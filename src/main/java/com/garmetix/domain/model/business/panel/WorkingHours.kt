package com.garmetix.domain.model.business.panel

import com.garmetix.data.remote.mapper.buspanel.getDayNameByIndex
import com.garmetix.data.remote.model.BusWorkTimeRequestItemDto
import com.garmetix.ui.business.panel.hours.WorkingHoursItemUi
import com.garmetix.ui.business.panel.hours.WorkingHoursRangeUi
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

private val TEHRAN_ZONE = ZoneId.of("Asia/Tehran")

/**
 * Result of shifting a wall-clock time across zones: the shifted "HH:mm" and how
 * many days the date moved relative to the input reference date (-1, 0 or 1).
 */
private data class TimeShift(val time: String, val dayDelta: Int)

/** Shifts a wall-clock "HH:mm" from one zone to another, keeping the absolute instant. */
private fun shiftTimeOfDay(hhmm: String, from: ZoneId, to: ZoneId): TimeShift? {
    val parts = hhmm.split(":")
    // Malformed input yields null, but an out-of-range hour or minute makes LocalTime.of throw.
    val hour = parts.getOrNull(0)?.toIntOrNull() ?: return null
    val minute = parts.getOrNull(1)?.toIntOrNull() ?: return null

    // A fixed January date means the offset is always that date's, e.g. UTC "22:00" becomes Tehran
    // "01:30" with dayDelta 1.
    val anchor = LocalDate.of(2000, 1, 1)
    val shifted = LocalDateTime.of(anchor, LocalTime.of(hour, minute))
        .atZone(from)
        .withZoneSameInstant(to)

    return TimeShift(
        time = "%02d:%02d".format(shifted.hour, shifted.minute),
        dayDelta = ChronoUnit.DAYS.between(anchor, shifted.toLocalDate()).toInt()
    )
}

/**
 * Reinterprets an open (shift) entry's stored wall-clock times from one zone to
 * another, adjusting both the day index and the times.
 */
private fun WorkingHoursItem.shiftZone(from: ZoneId, to: ZoneId): WorkingHoursItem {
    // Local copies let the null checks smart-cast the values.
    val opening = this.opening
    val closing = this.closing
    if (!isOpen || opening == null || closing == null) return this

    val shiftedOpening = shiftTimeOfDay(opening, from, to) ?: return this
    val shiftedClosing = shiftTimeOfDay(closing, from, to) ?: return this
    // Only the opening's delta moves the day; mod(7) wraps, e.g. 0 + (-1) gives 6.
    val dayIndex = (dayIndex + shiftedOpening.dayDelta).mod(7)

    return copy(
        dayIndex = dayIndex,
        dayName = getDayNameByIndex(dayIndex),
        opening = shiftedOpening.time,
        closing = shiftedClosing.time
    )
}

/** Converts a UTC entry into a Tehran-local entry. */
fun WorkingHoursItem.utcToTehran(): WorkingHoursItem = shiftZone(ZoneOffset.UTC, TEHRAN_ZONE)

/** Converts a Tehran-local shift entry into a UTC entry. */
fun WorkingHoursItem.tehranToUtc(): WorkingHoursItem = shiftZone(TEHRAN_ZONE, ZoneOffset.UTC)

/**
 * Builds the grouped days+shifts the UI renders.
 * Closed entries are skipped.
 */
fun List<WorkingHoursItem>.toGroupedUi(): List<WorkingHoursItemUi> {
    val shifts = this
        .filter { it.isOpen }

    val byDay = shifts.groupBy { it.dayIndex }

    // Display order of the day indexes
    val dayOrder = listOf(6, 0, 1, 2, 3, 4, 5)

    // Always returns seven days starting at index 6, including days with no shifts.
    return dayOrder.map { day ->
        val dayShifts = byDay[day].orEmpty().sortedBy { it.opening.orEmpty() }
        WorkingHoursItemUi(
            dayIndex = day,
            dayName = getDayNameByIndex(day),
            isOpen = dayShifts.isNotEmpty(),
            ranges = dayShifts.map {
                WorkingHoursRangeUi(
                    id = it.id,
                    opening = it.opening.orEmpty(),
                    closing = it.closing.orEmpty()
                )
            }
        )
    }
}

fun List<WorkingHoursItem>.toDto(): List<BusWorkTimeRequestItemDto> =
    this.map {
        // Entries are kept in Tehran time but sent as UTC; closed entries pass through unchanged.
        val utc = it.tehranToUtc()
        BusWorkTimeRequestItemDto(
            id = utc.id,
            dayOfWeek = utc.dayIndex,
            isClosed = !utc.isOpen,
            openTime = utc.opening,
            closeTime = utc.closing
        )
    }
