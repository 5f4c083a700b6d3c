/*
 * Per event type, holds a title, total events and distinct session count.
 */
package com.garmetix.ui.business.panel.stats

data class StatPosition(
    val eventType: Int,
    val title: String,
    val events: Int,
    val uniqueSessions: Int
)
