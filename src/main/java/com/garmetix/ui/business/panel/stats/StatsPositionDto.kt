/*
 * Wire form of StatPosition, with the same field names and types.
 */
package com.garmetix.ui.business.panel.stats

data class StatsPositionDto(
    val eventType: Int,
    val title: String,
    val events: Int,
    val uniqueSessions: Int
)
