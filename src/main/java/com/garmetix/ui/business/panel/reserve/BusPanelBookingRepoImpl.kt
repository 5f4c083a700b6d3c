package com.garmetix.ui.business.panel.reserve

import java.time.ZoneId
import java.time.format.DateTimeFormatter

private const val ACCEPTED_EMPLOYEE_STATUS_ID = 12

internal val TEHRAN_ZONE: ZoneId = ZoneId.of("Asia/Tehran")
internal val HOUR_MINUTE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
/**
 * Z is a quoted literal, so times must already be UTC; no offset is applied.
 */
internal val UTC_SECONDS_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
internal val UTC_MILLIS_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

/**
 * Uses backend numbering (Sunday 0, Saturday 6), not display order.
 */
internal val SATURDAY_SUNDAY_IDS = setOf(6, 0)
internal val MONDAY_FRIDAY_IDS = setOf(1, 2, 3, 4, 5)

/**
 * Maps backend day_of_week (Sunday=0, Monday=1, … Saturday=6) to display order
 * where Saturday=0, Sunday=1, … Friday=6.
 */
internal fun weekDisplayOrder(backendDayOfWeek: Int): Int {
    // Saturday (6) → 0, Sunday (0) → 1, Monday (1) → 2, ... Friday (5) → 6
    return (backendDayOfWeek + 1) % 7
}
