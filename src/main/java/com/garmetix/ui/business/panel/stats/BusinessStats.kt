/*
 * Groups business engagement counters, post view time in milliseconds, and lists of posts,
 * positions and days with a StatsPrevious value.
 */
package com.garmetix.ui.business.panel.stats

/**
 * Has no defaults, so every counter and list must be given; only the duration is a Long.
 */
data class BusinessStats(
    val profileViews: Int,
    val listImpressions: Int,
    val contactClicks: Int,
    val cardClicks: Int,
    val postViews: Int,
    val businessShares: Int,
    val postShares: Int,
    val shares: Int,
    val postViewDurationMs: Long,
    val posts: List<StatPost>,
    val postPositions: List<StatPosition>,
    val days: List<StatDay>,
    val previous: StatsPrevious,
    val elements: List<StatPosition>,
    val positions: List<StatPosition>
)
