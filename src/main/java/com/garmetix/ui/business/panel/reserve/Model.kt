/*
 * Helpers for the reserve screens: Jalali month pages over a window around today, date labels,
 * weekday indexes and UTC day-start strings. They also map appointment domain models to UI items,
 * with ranges formatted in Tehran time. RESERVE_TEHRAN_ZONE fixes that zone, and the ViewModel
 * uses it for today as well.
 */
package com.garmetix.ui.business.panel.reserve

import com.garmetix.data.remote.mapper.buspanel.getDayNameByIndex
import com.garmetix.domain.model.business.panel.AppointmentCustomerGroup
import com.garmetix.domain.model.business.panel.AppointmentItem
import com.garmetix.utils.gregorianToJalali
import com.garmetix.utils.jalaliMonthNameFa
import com.garmetix.utils.toBeautyJalali
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Walks every date from 30 days before today through 60 days after, 91 dates in all, grouping them
 * by Jalali year and month. The linked map keeps first-seen order, so pages come out in date
 * order, and the first and last pages usually hold only part of their month.
 */
fun buildAllowedMonthPages(today: LocalDate): List<JalaliMonthPage> {
    val start = today.minusDays(30)
    val end = today.plusDays(60)
    val grouped = linkedMapOf<Pair<Int, Int>, MutableList<LocalDate>>()
    var cursor = start
    while (!cursor.isAfter(end)) {
        val jalali = gregorianToJalali(cursor.year, cursor.monthValue, cursor.dayOfMonth)
        val key = jalali.jy to jalali.jm
        grouped.getOrPut(key) { mutableListOf() }.add(cursor)
        cursor = cursor.plusDays(1)
    }
    return grouped.map { (key, days) -> JalaliMonthPage(key.first, key.second, days) }
}

fun LocalDate.toJalaliLabel(): String {
    val j = gregorianToJalali(year, monthValue, dayOfMonth)
    // Day of the Jalali month followed by its month name, without the year.
    return "${j.jd} ${jalaliMonthNameFa(j.jm)}"
}

/**
 * Maps java.time's Monday=1 to Sunday=7 onto a Sunday-first 0 to 6 index: Sunday gives 7 % 7 = 0,
 * Monday stays 1 and Saturday stays 6.
 */
fun LocalDate.toNetDayOfWeekIndex(): Int {
    return dayOfWeek.value % 7
}

fun LocalDate.toUtcDayStart(): String {
    // Appends a fixed midnight UTC time to the ISO date with no zone conversion, so the string
    // names the same calendar date at 00:00 UTC.
    return "${toString()}T00:00:00.000Z"
}

fun AppointmentCustomerGroup.toUi(): AppointmentGroupUi {
    // A blank customer name gets a fixed fallback label; createdAgoLabel comes from the latest
    // createdAt among the appointments and is empty when there are none.
    return AppointmentGroupUi(
        customerName = customerName.ifBlank { "کاربر دانرو" },
        customerPhone = customerPhone,
        customerAvatar = customerAvatar,
        createdAgoLabel = appointments.maxByOrNull { it.createdAt }?.createdAt?.toBeautyJalali().orEmpty(),
        items = appointments.map { it.toUi() }
    )
}

fun AppointmentItem.toUi(): AppointmentItemUi {
    return AppointmentItemUi(
        id = id,
        serviceTitle = serviceTitle,
        businessServiceId = businessServiceId,
        statusId = statusId,
        statusName = appointmentStatusLabel(statusId),
        employeeName = employeeName,
        businessEmployeeId = businessEmployeeId,
        dateLabel = formatAppointmentRange(fromUtc, toUtc),
        fromUtc = fromUtc,
        toUtc = toUtc
    )
}

fun appointmentStatusLabel(statusId: Int): String {
    // Only codes 5, 16 and 17 get a label; any other code shows a dash.
    return when (statusId) {
        5 -> "در انتظار"
        16 -> "تایید شده"
        17 -> "لغو شده"
        else -> "-"
    }
}

fun formatAppointmentRange(fromUtc: String?, toUtc: String?): String {
    // A missing, blank or unparsable start gives a dash, while a missing or unparsable end only
    // drops the end-time part.
    if (fromUtc.isNullOrBlank()) return "-"
    val from = runCatching { Instant.parse(fromUtc) }.getOrNull()?.atZone(RESERVE_TEHRAN_ZONE) ?: return "-"
    val to = toUtc?.let { runCatching { Instant.parse(it) }.getOrNull() }?.atZone(RESERVE_TEHRAN_ZONE)
    // Both times are shown in Tehran local time, and the weekday name is looked up by the
    // Sunday-first index.
    val dayName = getDayNameByIndex(from.toLocalDate().toNetDayOfWeekIndex())
    val jalaliDate = from.toLocalDate().toJalaliLabel()
    val fromTime = from.toLocalTime().format(HOUR_MINUTE_FORMAT)
    val toTime = to?.toLocalTime()?.format(HOUR_MINUTE_FORMAT).orEmpty()
    return buildString {
        append(dayName)
        append(" ")
        append(jalaliDate)
        append(" از ")
        append(fromTime)
        if (toTime.isNotBlank()) {
            append(" تا ")
            append(toTime)
        }
    }
}

val RESERVE_TEHRAN_ZONE: ZoneId = ZoneId.of("Asia/Tehran")
