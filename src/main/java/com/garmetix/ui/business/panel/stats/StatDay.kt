/*
 * Six integer counters recorded for a single day, keyed by its LocalDate.
 */
package com.garmetix.ui.business.panel.stats

import java.time.LocalDate

data class StatDay(
    val day: LocalDate,
    val profileViews: Int,
    val listImpressions: Int,
    val contactClicks: Int,
    val cardClicks: Int,
    val postViews: Int,
    val shares: Int
)
