package com.garmetix.ui.business.panel.hours

import com.garmetix.domain.model.business.panel.WorkingHoursItem
import com.garmetix.ui.components.timeToMinutes

/**
 * Grid, in minutes, that new range starts snap to.
 */
private const val QUARTER_HOUR_STEP = 15

/** Convierte el estado de la pantalla al formato de dominio. */
fun List<WorkingHoursItemUi>.toDomain(): List<WorkingHoursItem> = buildList {
    // Each range of an open day becomes its own row; a closed day, or an open day with no ranges,
    // becomes one closed row with id 0 and null times.
    this@toDomain.forEach { row ->
        if (row.isOpen && row.ranges.isNotEmpty()) {
            row.ranges.forEach { range ->
                add(
                    WorkingHoursItem(
                        workingHoursId = range.id,
                        dayIndex = row.dayIndex,
                        dayName = row.dayName,
                        isOpen = true,
                        opening = range.opening,
                        closing = range.closing,
                    )
                )
            }
        } else {
            add(
                WorkingHoursItem(
                    workingHoursId = 0,
                    dayIndex = row.dayIndex,
                    dayName = row.dayName,
                    isOpen = false,
                    opening = null,
                    closing = null,
                )
            )
        }
    }
}

// ── Helpers de edición de horarios (estado inmutable) ───────────────────────

private fun nextQuarterHourAfter(minute: Int): Int =
    if (minute < 0) 0 else ((minute / QUARTER_HOUR_STEP) + 1) * QUARTER_HOUR_STEP

/**
 * Límites (minuto mínimo/máximo) válidos para un rango recién añadido al día:
 * arranca justo después del cierre del rango más tardío (saltando al siguiente
 * múltiplo de cuarto de hora) y cierra al final del día. Si no hay rangos, el
 * día entero está disponible.
 */
fun WorkingHoursItemUi.boundsForNewRange(): Pair<Int, Int> {
    // Example: last close 13:30 is 810, giving 825 (13:45). A close exactly on a quarter still
    // advances one step; no ranges gives -1, which maps to 0.
    val lastClose = ranges.maxOfOrNull { timeToMinutes(it.closing) }
    // 1439 is 23:59, the last minute of the day.
    return nextQuarterHourAfter(lastClose ?: -1) to 1439
}

/**
 * Límites (minuto mínimo/máximo) válidos para editar el rango [rangeIndex]:
 * no puede solaparse con el rango anterior (empieza justo después de su
 * cierre, redondeado al siguiente cuarto) ni con el siguiente (cierra justo
 * antes de su apertura).
 */
fun WorkingHoursItemUi.boundsForRange(rangeIndex: Int): Pair<Int, Int> {
    // Assumes ranges are in time order. The first range has no predecessor, so its minimum is 0.
    val prevClose = ranges.getOrNull(rangeIndex - 1)?.let { timeToMinutes(it.closing) } ?: -1
    val min = nextQuarterHourAfter(prevClose)
    // Example: next range opens 18:00 (1080), so max is 1079. The last range may run to 1439.
    val max = (ranges.getOrNull(rangeIndex + 1)?.let { timeToMinutes(it.opening) } ?: 1440) - 1
    return min to max
}

/**
 * Every row with a matching dayIndex is transformed; the others are kept as is.
 */
private fun List<WorkingHoursItemUi>.mapDay(
    dayIndex: Int,
    transform: WorkingHoursItemUi.() -> WorkingHoursItemUi
): List<WorkingHoursItemUi> = map { if (it.dayIndex == dayIndex) it.transform() else it }

internal fun List<WorkingHoursItemUi>.withOpenChanged(
    dayIndex: Int,
    isOpen: Boolean
): List<WorkingHoursItemUi> = mapDay(dayIndex) {
    // Closing drops the day's ranges, so reopening starts with none.
    if (isOpen) copy(isOpen = true) else copy(isOpen = false, ranges = emptyList())
}

internal fun List<WorkingHoursItemUi>.withRangeAdded(
    dayIndex: Int,
    opening: String,
    closing: String
): List<WorkingHoursItemUi> = mapDay(dayIndex) {
    // New ranges carry id 0, and adding one forces the day open.
    copy(isOpen = true, ranges = ranges + WorkingHoursRangeUi(id = 0, opening = opening, closing = closing))
}

internal fun List<WorkingHoursItemUi>.withRangeUpdated(
    dayIndex: Int,
    rangeIndex: Int,
    opening: String,
    closing: String
): List<WorkingHoursItemUi> = mapDay(dayIndex) {
    // An out-of-range rangeIndex leaves the ranges unchanged; isOpen is never touched here.
    copy(
        ranges = ranges.mapIndexed { i, r ->
            if (i == rangeIndex) r.copy(opening = opening, closing = closing) else r
        }
    )
}

internal fun List<WorkingHoursItemUi>.withRangeDeleted(
    dayIndex: Int,
    rangeIndex: Int
): List<WorkingHoursItemUi> = mapDay(dayIndex) {
    val remaining = ranges.filterIndexed { i, _ -> i != rangeIndex }
    // Deleting the last range closes the day.
    copy(isOpen = remaining.isNotEmpty(), ranges = remaining)
}

internal fun List<WorkingHoursItemUi>.withDaySyncedToAll(
    sourceDayIndex: Int
): List<WorkingHoursItemUi> {
    // An unknown source day returns the list unchanged.
    val source = firstOrNull { it.dayIndex == sourceDayIndex } ?: return this
    return map { day ->
        if (day.dayIndex == sourceDayIndex) {
            day
        } else {
            // Copies get id 0, like newly added ranges, so no target day reuses the source day's
            // range ids.
            day.copy(isOpen = source.isOpen, ranges = source.ranges.map { it.copy(id = 0) })
        }
    }
}
