/*
 * Per-post counters as received in the stats response, before domain mapping.
 */
package com.garmetix.ui.business.panel.stats

data class StatsPostDto(
    val postId: Int,
    val title: String,
    val views: Int,
    val clicks: Int,
    val businessClicks: Int,
    val shares: Int,
)
