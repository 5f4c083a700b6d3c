/*
 * Carries the stats payload for one business over the requested period: whole-period totals,
 * optional post, position, element and daily lists, and the comparison period's totals in
 * `previous`.
 */
package com.garmetix.ui.business.panel.stats

data class StatsResponseDto(
    val from: String,
    val to: String,
    val profileViews: Int,
    val listImpressions: Int,
    val contactClicks: Int,
    val cardClicks: Int,
    val postViews: Int,
    val businessShares: Int,
    val postShares: Int,
    val shares: Int,
    val postViewDurationMs: Long,
    val posts: List<StatsPostDto>?,
    val postPositions: List<StatsPositionDto>?,
    val days: List<StatsDayDto>?,
    val previous: StatsPreviousDto,
    val elements: List<StatsPositionDto>?,
    val positions: List<StatsPositionDto>?,
)
