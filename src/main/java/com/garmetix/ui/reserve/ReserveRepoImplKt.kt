/*
 * Holds constants for Tehran time, HH:mm formatting and weekday id sets, plus weekDisplayOrder,
 * which adds one modulo 7, so 6 maps to 0 and 5 to 6.
 */
package com.garmetix.ui.reserve

import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal const val ACCEPTED_EMPLOYEE_STATUS_ID = 12

internal val TEHRAN_ZONE: ZoneId = ZoneId.of("Asia/Tehran")

internal val HOUR_MINUTE_FORMAT: DateTimeFormatter =
    DateTimeFormatter.ofPattern("HH:mm")

internal val SATURDAY_SUNDAY_IDS = setOf(6, 0)

internal val MONDAY_FRIDAY_IDS = setOf(1, 2, 3, 4, 5)

/**
 * Convert backend weekday value to UI display order.
 */
internal fun weekDisplayOrder(
    backendDayOfWeek: Int
) = (backendDayOfWeek + 1) % 7
