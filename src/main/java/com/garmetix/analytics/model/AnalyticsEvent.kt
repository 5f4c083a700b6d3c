/*
 * Holds one analytics record: the required event kind, target kind, target id and creation time,
 * plus optional details that default to null.
 */
package com.garmetix.analytics.model

data class AnalyticsEvent(
    val eventType: EventType,
    val targetType: TargetType,
    val targetId: Long,
    val createdAt: String,
    val elementType: ElementType? = null,
    val positionType: PositionType? = null,
    val rank: Int? = null,
    val durationMs: Int? = null,
    val appVersion: String? = null,
    val params: String? = null
)
