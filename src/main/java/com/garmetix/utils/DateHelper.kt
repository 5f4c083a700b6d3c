/*
 * Parses ISO-8601 instant strings and turns them into Persian display text: elapsed-time labels,
 * countdowns for a discount window, relative "time ago" labels, and Jalali date and time strings
 * in the Asia/Tehran zone. The Jalali formatters share gregorianToJalali and the month-name,
 * weekday-name and time-padding helpers, so they render dates the same way. Each formatter catches
 * its own failures and returns a fallback ("-", an empty string, a pair of empty strings or false)
 * instead of throwing. jalaliToGregorian converts in the other direction and returns a LocalDate.
 */
package com.garmetix.utils

import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * محاسبه‌ی اختلاف زمانی بین دو زمان بر پایه‌ی **UTC** و نمایش به صورت عربی‌زبان (فارسی).
 *
 * ورودی‌ها باید رشته‌ی ISO-8601 باشند مثل:
 * - "2025-08-18T06:10:13.096+00:00"
 * - "2025-08-13T05:15:00Z"
 *
 * خروجی نمونه‌ها:
 * - زیر ۶۰ دقیقه  → "45 دقیقه"
 * - ۱–۲۴ ساعت    → "2.5 ساعت" یا "13 ساعت"
 * - ۲۴+ ساعت     → "2 روز"
 *
 * نکته: هر خطایی رخ دهد → خروجی "-"
 */
fun getTimeDiff(fromUtc: String?, toUtc: String?): String {
    // Null or blank input gives the same "-" that a parse error inside runCatching gives.
    if (fromUtc.isNullOrBlank() || toUtc.isNullOrBlank()) return "-"
    return runCatching {
        val from = Instant.parse(fromUtc.trim())
        val to = Instant.parse(toUtc.trim())

        // اختلاف مطلق
        val totalMins = abs(Duration.between(from, to).toMillis()) / 60_000.0
        // Because the gap is made absolute, argument order does not matter, and fractional minutes
        // are kept for the hour rounding below.
        val totalHour = totalMins / 60.0
        val totalDay = totalHour / 24.0

        when {
            // Minutes are truncated, so 59.9 minutes shows 59.
            totalMins < 60 -> "${floor(totalMins).toInt()} دقیقه"
            // Hours round to the nearest half: 150 minutes is 2.5 and stays 2.5, while 23.8 hours
            // doubles to 47.6, rounds to 48 and shows 24; whole values drop the decimal through
            // the v % 1.0 check.
            totalHour < 24 -> {
                // نرم‌سازی به نزدیک‌ترین نیم‌ساعت (مثلاً 2.5)
                val v = round(totalHour * 2) / 2.0
                (if (v % 1.0 == 0.0) v.toInt().toString() else v.toString()) + " ساعت"
            }

            else -> {
                // Days are truncated, so 47 hours is 1.958 days and shows 1.
                val d = floor(totalDay).toInt()
                "$d روز"
            }
        }
    }.getOrElse { "-" }
}

/**
 * خروجی سناریویی برای تخفیف (فارسی):
 * - هنوز شروع نشده: "83 دقیقه تا شروع"
 * - در حال فعال:     "2 ساعت تا پایان"
 * - منقضی:           "منقضی شد"
 */
fun getDiscountStatus(startUtc: String?, endUtc: String?): String {
    // A missing or unparseable timestamp gives "-"; start is tested before end, so any moment
    // before start reports the countdown to start.
    return runCatching {
        val start = parseInstantOrNull(startUtc) ?: return@runCatching "-"
        val end = parseInstantOrNull(endUtc) ?: return@runCatching "-"
        val now = Instant.now()

        when {
            now.isBefore(start) -> formatRemaining(now, start, "تا شروع")
            now.isBefore(end) -> formatRemaining(now, end, "تا پایان")
            else -> "منقضی شد"
        }
    }.getOrElse { "-" }
}

/**
 * Null, blank and non-ISO input all become null instead of an exception, so the caller can map
 * them to "-".
 */
private fun parseInstantOrNull(s: String?): Instant? {
    if (s.isNullOrBlank()) return null
    return runCatching { Instant.parse(s.trim()) }.getOrNull()
}

private fun formatRemaining(now: Instant, target: Instant, label: String): String {
    // Negative gaps are clamped to zero, and toMinutes truncates, so 59 seconds counts as 0
    // minutes.
    val minutes = Duration.between(now, target).toMinutes().coerceAtLeast(0)
    return when {
        minutes < 60 -> "$minutes دقیقه $label"
        minutes < 24 * 60 -> {
            // roundToInt rounds half up: 90 minutes is 1.5 hours and shows 2.
            val hours = (minutes / 60f).roundToInt()
            "$hours ساعت $label"
        }

        else -> {
            // 2,160 minutes is 1.5 days and shows 2.
            val days = (minutes / (24f * 60)).roundToInt()
            "$days روز $label"
        }
    }
}

/** خروجی نسبی مثل «۵ دقیقه پیش» یا «دیروز»، و برای ۳ روز و بیشتر تاریخ شمسی، بر حسب منطقهٔ زمانی تهران */
fun String.toBeautyJalali(): String {
    // Any failure returns an empty string rather than the "-" used by the functions above; the
    // input is not trimmed before parsing.
    return try {
        // Parse once (keep zones for correct diff)
        val instant = Instant.parse(this)
        val tehran = ZoneId.of("Asia/Tehran")

        val now = ZonedDateTime.now(tehran)
        val ts = instant.atZone(tehran)

        val minutes = Duration.between(ts, now).toMinutes()
        val hours = Duration.between(ts, now).toHours()
        // Minutes and hours come from the exact gap, while days counts calendar-date changes in
        // Tehran, so 23:00 yesterday seen at 02:00 today is 3 hours but 1 day.
        val days = ChronoUnit.DAYS.between(ts.toLocalDate(), now.toLocalDate())

        when {
            // A future timestamp gives negative minutes and lands in this first branch.
            minutes < 1 -> "لحظاتی پیش"
            minutes < 60 -> "${minutes} دقیقه پیش"
            hours < 24 -> "${hours} ساعت پیش"
            // Reached only after 24 hours; gaps of 24 hours or more whose dates differ by 1 or 2
            // fall through to the last two branches.
            days >= 3 -> {
                // Only absolute date when days >= 3
                val j = gregorianToJalali(ts.year, ts.monthValue, ts.dayOfMonth)
                val nowJ = gregorianToJalali(now.year, now.monthValue, now.dayOfMonth)
                val month = jalaliMonthNameFa(j.jm)

                if (j.jy == nowJ.jy) {
                    // Same Jalali year → no year number
                    "${j.jd} $month"
                } else {
                    // Different Jalali year → show year
                    "${j.jd} $month ${j.jy}"
                }
            }

            days == 1L -> "دیروز"
            else -> "$days روز قبل"
        }
    } catch (_: Exception) {
        ""
    }
}

/**
 * A parse failure yields two empty strings; otherwise month and day are zero-padded, so month 6
 * and day 2 print as 06 and 02.
 */
fun String.toJalaliDateTimePair(): Pair<String, String> = try {
    val zdt = Instant
        .parse(this)                            // e.g., "2025-08-18T14:52:00Z"
        .atZone(ZoneId.of("Asia/Tehran"))      // بر حسب زمان تهران

    val j = gregorianToJalali(zdt.year, zdt.monthValue, zdt.dayOfMonth)
    val jDate =
        "${j.jy}/${j.jm.toString().padStart(2, '0')}/${j.jd.toString().padStart(2, '0')}"

    val time = formatTimeFa(zdt.hour, zdt.minute)
    jDate to time
} catch (_: Exception) {
    "" to ""
}

fun String.isNotExpires(): Boolean = try {
    val instant = Instant.parse(this) // ISO-8601 (UTC). مثال: 2025-08-18T14:52:00Z
    // Converting both to Tehran does not change the outcome, because isBefore compares instants;
    // an instant equal to now counts as not expired.
    val tehran = ZoneId.of("Asia/Tehran")
    val nowUtc = ZonedDateTime.now(tehran)   // حال فعلی بر حسب تهران
    val thenUtc = instant.atZone(tehran)     // همان لحظه در تهران

    // معتبر اگر «حالا بعد از آن زمان نباشد» یعنی همین لحظه باشد یا آینده
    !thenUtc.isBefore(nowUtc)
} catch (_: Exception) {
    // Unparseable input is treated as expired.
    false
}

fun String.toJalaliDateWeekdayTimePair(): Pair<String, String> = try {
    val instant = Instant.parse(this) // مثل: 2025-08-18T14:52:00Z
    val zdt = instant.atZone(ZoneId.of("Asia/Tehran"))

    // Unlike toJalaliDateTimePair, the date uses the month name with the weekday appended and no
    // zero padding.
    val j = gregorianToJalali(zdt.year, zdt.monthValue, zdt.dayOfMonth)
    val monthFa = jalaliMonthNameFa(j.jm)

    // "1404 شهریور 12، دوشنبه"
    val dateWithWeekday =
        "${j.jy} ${monthFa} ${j.jd}" + "، ${weekdayNameFa(zdt.dayOfWeek)}"

    // "15:30"
    val timePart = formatTimeFa(zdt.hour, zdt.minute)
    dateWithWeekday to timePart
} catch (_: Exception) {
    "" to ""
}


/**
 * The when covers every DayOfWeek, so no else branch is needed.
 */
fun weekdayNameFa(dayOfWeek: DayOfWeek): String = when (dayOfWeek) {
    DayOfWeek.SATURDAY -> "شنبه"
    DayOfWeek.SUNDAY -> "یکشنبه"
    DayOfWeek.MONDAY -> "دوشنبه"
    DayOfWeek.TUESDAY -> "سه\u200cشنبه"
    DayOfWeek.WEDNESDAY -> "چهارشنبه"
    DayOfWeek.THURSDAY -> "پنجشنبه"
    DayOfWeek.FRIDAY -> "جمعه"
}

/**
 * Pads both parts to two digits, so 9 and 5 give "09:05"; values are not range-checked.
 */
fun formatTimeFa(h: Int, m: Int): String =
    "${h.toString().padStart(2, '0')}:${m.toString().padStart(2, '0')}"

/**
 * Counts days from a Gregorian base, re-bases the count onto Jalali year 979, then peels off
 * 33-year cycles, 4-year blocks, single years and months.
 */
fun gregorianToJalali(gy: Int, gm: Int, gd: Int): JalaliDate {
    val g_d_m = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    val j_d_m = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)

    var gy2 = gy - 1600
    var gm2 = gm - 1
    var gd2 = gd - 1

    // Days in whole years since 1600 plus the leap days among them, using the divisible-by-4,
    // not-by-100, unless-by-400 counts.
    var g_day_no = 365 * gy2 +
            floor((gy2 + 3).toDouble() / 4).toInt() -
            floor((gy2 + 99).toDouble() / 100).toInt() +
            floor((gy2 + 399).toDouble() / 400).toInt()

    for (i in 0 until gm2) g_day_no += g_d_m[i]
    // Adds February 29 when the date is past February in a Gregorian leap year.
    if (gm2 > 1 && ((gy % 4 == 0 && gy % 100 != 0) || (gy % 400 == 0))) g_day_no++
    g_day_no += gd2

    // After this shift, a count of 0 maps to day 1 of month 1 of year 979.
    var j_day_no = g_day_no - 79

    // 12053 is the length of a 33-year cycle, 33 × 365 plus 8 leap days.
    var jy = 979 + 33 * (j_day_no / 12053)
    j_day_no %= 12053

    // 1461 is a 4-year block, 4 × 365 + 1.
    jy += 4 * (j_day_no / 1461)
    j_day_no %= 1461

    // The first year of each block holds 366 days; 400 days left gives one more year and 34 days
    // into it, which the month loop turns into month 2, day 4.
    if (j_day_no >= 366) {
        jy += ((j_day_no - 1) / 365)
        j_day_no = (j_day_no - 1) % 365
    }

    var jm = 0
    // The jm < 11 guard puts any leftover days into the twelfth month.
    while (jm < 11 && j_day_no >= j_d_m[jm]) {
        j_day_no -= j_d_m[jm]
        jm++
    }
    val jd = j_day_no + 1
    return JalaliDate(jy, jm + 1, jd)
}

// Converts Jalali (Solar Hijri) to Gregorian date.
// Returns a java.time.LocalDate for convenience.
fun jalaliToGregorian(jy: Int, jm: Int, jd: Int): LocalDate {
    // Builds a day count from Jalali year 979, shifts it onto the Gregorian base, then peels off
    // 400-year, 100-year, 4-year and single-year spans before walking the months.
    val g_d_m = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    val j_d_m = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)

    var jy2 = jy - 979
    var jm2 = jm - 1
    var jd2 = jd - 1

    // Each full 33-year cycle has 8 leap years, and the partial cycle adds one leap day per 4
    // years after an offset of 3.
    var j_day_no = 365 * jy2 + (jy2 / 33) * 8 + ((jy2 % 33) + 3) / 4
    for (i in 0 until jm2) j_day_no += j_d_m[i]
    j_day_no += jd2

    var g_day_no = j_day_no + 79

    // 146097 is the number of days in 400 Gregorian years.
    var gy = 1600 + 400 * (g_day_no / 146097)
    g_day_no %= 146097

    var leap = true
    // The first century of a 400-year span has 36525 days and the others 36524; leap tracks
    // whether February of the resulting year has 29 days.
    if (g_day_no >= 36525) {
        g_day_no--
        gy += 100 * (g_day_no / 36524)
        g_day_no %= 36524

        // Inside a later century the count is moved back into block alignment, except in its first
        // year, which is a common year.
        if (g_day_no >= 365) g_day_no++ else leap = false
    }

    gy += 4 * (g_day_no / 1461)
    g_day_no %= 1461

    // Past the first 366 days of a 4-year block, the year is a common year.
    if (g_day_no >= 366) {
        leap = false
        g_day_no--
        gy += (g_day_no / 365)
        g_day_no %= 365
    }

    var gm = 0
    while (gm < 12 && g_day_no >= (g_d_m[gm] + if (gm == 1 && leap) 1 else 0)) {
        g_day_no -= (g_d_m[gm] + if (gm == 1 && leap) 1 else 0)
        gm++
    }
    val gd = g_day_no + 1
    return LocalDate.of(gy, gm + 1, gd)
}

/**
 * Numbers outside 1 to 12 map to an empty string.
 */
fun jalaliMonthNameFa(jm: Int): String = when (jm) {
    1 -> "فروردین";
    2 -> "اردیبهشت";
    3 -> "خرداد"
    4 -> "تیر";
    5 -> "مرداد";
    6 -> "شهریور"
    7 -> "مهر";
    8 -> "آبان";
    9 -> "آذر"
    10 -> "دی";
    11 -> "بهمن";
    12 -> "اسفند"
    else -> ""
}
