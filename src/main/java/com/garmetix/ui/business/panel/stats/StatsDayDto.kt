/*
 * Wire form of one day's counters, where day arrives as a String.
 */
package com.garmetix.ui.business.panel.stats

data class StatsDayDto(
    val day: String,
    val profileViews: Int,
    val listImpressions: Int,
    val contactClicks: Int,
    val cardClicks: Int,
    val postViews: Int,
    val shares: Int
)
