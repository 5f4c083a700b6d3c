/*
 * Wire form of the comparison-period stats; a missing days list becomes empty when mapped.
 */
package com.garmetix.ui.business.panel.stats

data class StatsPreviousDto(
    val profileViews: Int,
    val listImpressions: Int,
    val contactClicks: Int,
    val cardClicks: Int,
    val postViews: Int,
    val shares: Int,
    val days: List<StatsDayDto>?,
)
