/*
 * Maps business and employee working-hours queries into WorkingHoursItem lists, each passed
 * through utcToTehran. Business hours arrive as ready opening and closing times and only lose
 * their seconds. Employee hours arrive as individual active slot times, which are parsed to
 * minutes, merged into contiguous ranges and formatted back to HH:mm.
 */
package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.domain.model.business.panel.WorkingHoursItem
import com.garmetix.domain.model.business.panel.utcToTehran
import com.garmetix.graphql.GetBusWorkTimeQuery
import com.garmetix.graphql.GetEmployeeWorkTimeQuery
import kotlin.ranges.coerceIn

fun GetBusWorkTimeQuery.BusinessWorkingHours.toDomain(): List<WorkingHoursItem> {
    val items = this.obj ?: return emptyList()
    return items.mapNotNull { item ->
        if (item == null) return@mapNotNull null
        WorkingHoursItem(
                id = item.id.toInt(),
                dayIndex = item.dayOfWeek.id,
                dayName = getDayNameByIndex(item.dayOfWeek.id),
                isOpen = !item.isClosed,
                opening = removeSeconds(item.openTime),
                closing = removeSeconds(item.closeTime)
            ).utcToTehran()
    }
}

fun GetEmployeeWorkTimeQuery.EmployeeWorkingHours.toDomain(): List<WorkingHoursItem> {
    val days = this.obj ?: emptyList()
    return days.asSequence()
        .filterNotNull()
        .flatMap { day ->
            val times = day.slots
                .filter { it.isActive }
                .mapNotNull { timeStringToMinutes(it.time) }
                .distinct()
                .sorted()
            if (times.isEmpty()) return@flatMap emptyList<WorkingHoursItem>().asSequence()
            // The step is the smallest gap between the sorted distinct times, or 30 when there is
            // only one time. For example, 09:00, 09:30, 10:00, 14:00 and 14:30 give a step of 30
            // and the ranges 09:00 to 10:30 and 14:00 to 15:00, each ending one step after its
            // last slot.
            var step = times.zipWithNext { a, b -> b - a }
                .filter { it > 0 }
                .minOrNull() ?: 30
            val ranges = mutableListOf<Pair<Int, Int>>()
            var start = times.first()
            var prev = times.first()
            for (i in 1 until times.size) {
                val current = times[i]
                // A gap other than the step closes the current range
                if (current - prev != step) {
                    ranges.add(start to (prev + step))
                    start = current
                }
                prev = current
            }
            ranges.add(start to (prev + step))
            ranges.map { (sMin, eMin) ->
                WorkingHoursItem(
                        id = 0,
                        dayIndex = day.dayOfWeek.id,
                        dayName = getDayNameByIndex(day.dayOfWeek.id),
                        isOpen = true,
                        opening = minutesToTimeString(sMin),
                        closing = minutesToTimeString(eMin.coerceAtMost(23 * 60 + 59))
                    ).utcToTehran()
            }.asSequence()
        }
        .toList()
}

/**
 * Seconds are ignored, so "08:15:00" gives 495; a non-string, a value without a colon or a
 * non-numeric part gives null, and the slot is skipped.
 */
fun timeStringToMinutes(time: Any?): Int? {
    val t = time as? String ?: return null
    val parts = t.split(":")
    if (parts.size < 2) return null
    val h = parts[0].toIntOrNull() ?: return null
    val m = parts[1].toIntOrNull() ?: return null
    return h * 60 + m
}
/**
 * Out-of-range parts are clamped rather than wrapped, so 495 gives "08:15" and any negative value
 * gives "00:00".
 */
fun minutesToTimeString(totalMinutes: Int): String {
    val h = (totalMinutes / 60).coerceIn(0, 23)
    val m = (totalMinutes % 60).coerceIn(0, 59)
    return "${h.toString().padStart(2, '0')}:${m.toString().padStart(2, '0')}"
}

fun removeSeconds(time: Any): String {
    val t = time as? String ?: return ""
    val parts = t.split(":")
    return if (parts.size >= 2) "${parts[0]}:${parts[1]}" else t
}

/**
 * Indices 0 to 5 each get their own name; every other index, including 6, falls to the else name.
 */
fun getDayNameByIndex(index: Int): String {
    return when (index) {
        0 -> "یکشنبه"
        1 -> "دوشنبه"
        2 -> "سه\u200cشنبه"
        3 -> "چهارشنبه"
        4 -> "پنجشنبه"
        5 -> "جمعه"
        else -> "شنبه"
    }
}
