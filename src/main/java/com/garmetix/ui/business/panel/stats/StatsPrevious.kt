/*
 * Domain form of the comparison-period totals, whose day list is never null.
 */
package com.garmetix.ui.business.panel.stats

data class StatsPrevious(
    val profileViews: Int,
    val listImpressions: Int,
    val contactClicks: Int,
    val cardClicks: Int,
    val postViews: Int,
    val shares: Int,
    val days: List<StatDay>,
)
