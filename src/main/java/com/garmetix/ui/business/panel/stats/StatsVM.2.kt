package com.garmetix.ui.business.panel.stats

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

// The view model works with plain ISO dates anchored to Tehran.
val TEHRAN_ZONE: ZoneId = ZoneId.of("Asia/Tehran")
val ISO_DATE: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
/**
 * The date comes from Tehran's clock, so day boundaries do not follow the device's own zone.
 */
fun todayInTehran(): LocalDate = ZonedDateTime.now(TEHRAN_ZONE).toLocalDate()

/** Total of [this] metric over the selected range. */
fun StatsMetric.currentTotal(stats: BusinessStats): Int = when (this) {
    StatsMetric.PROFILE_VIEWS -> stats.profileViews
    StatsMetric.LIST_IMPRESSIONS -> stats.listImpressions
    StatsMetric.CARD_CLICKS -> stats.cardClicks
    StatsMetric.CONTACT_CLICKS -> stats.contactClicks
    StatsMetric.POST_VIEWS -> stats.postViews
    StatsMetric.SHARES -> stats.shares
}

/** Total of [this] metric over the comparison range. */
fun StatsMetric.previousTotal(stats: BusinessStats): Int = when (this) {
    StatsMetric.PROFILE_VIEWS -> stats.previous.profileViews
    StatsMetric.LIST_IMPRESSIONS -> stats.previous.listImpressions
    StatsMetric.CARD_CLICKS -> stats.previous.cardClicks
    StatsMetric.CONTACT_CLICKS -> stats.previous.contactClicks
    StatsMetric.POST_VIEWS -> stats.previous.postViews
    StatsMetric.SHARES -> stats.previous.shares
}

/**
 * The rows behind the breakdown panel for [this] metric. Only list impressions,
 * card clicks and contact clicks have a breakdown.
 */
fun StatsMetric.breakdown(stats: BusinessStats): List<StatPosition> = when (this) {
    // Impression rows have eventType 2 and click rows eventType 1; rows with the excluded title
    // are left out.
    StatsMetric.LIST_IMPRESSIONS -> stats.positions
        .filter { it.eventType == 2 }
        .filter { it.title != "صفحه\u200cی کسب\u200cوکار" }
    StatsMetric.CARD_CLICKS -> stats.positions
        .filter { it.eventType == 1 }
        .filter { it.title != "صفحه\u200cی کسب\u200cوکار" }
    // Contact breakdown reads elements, not positions, and drops the three listed titles.
    StatsMetric.CONTACT_CLICKS -> stats.elements
        .filter { it.eventType == 1 }
        .filter { it.title !in setOf("کسب\u200cوکار", "اشتراک\u200cگذاری", "نامشخص") }
    else -> emptyList()
}

/** Build the range + comparison window for a preset, anchored to Tehran `today`. */
fun rangeFor(preset: RangePreset, today: LocalDate, customFrom: LocalDate, customTo: LocalDate): RangeState {
    // customFrom and customTo are read only for CUSTOM.
    val (from, to) = when (preset) {
        RangePreset.TODAY -> today to today
        RangePreset.YESTERDAY -> today.minusDays(1) to today.minusDays(1)
        RangePreset.LAST_7 -> today.minusDays(6) to today
        RangePreset.LAST_28 -> today.minusDays(27) to today
        // Reversed custom ends are swapped, so from never follows to.
        RangePreset.CUSTOM -> minOf(customFrom, customTo) to maxOf(customFrom, customTo)
    }
    // Both ends are inclusive, so days is one less than the range length: LAST_7 gives 6.
    val days = java.time.temporal.ChronoUnit.DAYS.between(from, to)
    // The comparison window has the same length and ends the day before from. For LAST_7 it runs
    // from today-13 to today-7.
    val compareTo = from.minusDays(1)
    val compareFrom = compareTo.minusDays(days)
    return RangeState(preset, from, to, compareFrom, compareTo)
}

/** Project a single metric out of a day's counts. */
fun StatsMetric.valueOf(day: StatDay): Int = when (this) {
    StatsMetric.PROFILE_VIEWS -> day.profileViews
    StatsMetric.LIST_IMPRESSIONS -> day.listImpressions
    StatsMetric.CARD_CLICKS -> day.cardClicks
    StatsMetric.CONTACT_CLICKS -> day.contactClicks
    StatsMetric.POST_VIEWS -> day.postViews
    StatsMetric.SHARES -> day.shares
}
