/*
 * Per-post totals of views, clicks, business clicks and shares, keyed by postId.
 */
package com.garmetix.ui.business.panel.stats

data class StatPost(
    val postId: Int,
    val title: String,
    val views: Int,
    val clicks: Int,
    val businessClicks: Int,
    val shares: Int
)
