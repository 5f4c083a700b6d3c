/*
 * Holds one analytics event: event type, target type, target id and creation time are required,
 * and every other field defaults to null.
 */
package com.garmetix.data.remote.model

data class AnalyticsEventDto(
    val eventType: Int,
    val targetType: Int,
    val targetId: Long,
    val createdAt: String,
    val elementType: Int? = null,
    val positionType: Int? = null,
    val rank: Short? = null,
    val durationMs: Int? = null,
    val appVersion: String? = null,
    val params: String? = null
)
