/*
 * Maps a domain analytics event to its transfer object, sending each typed field as its id.
 */
package com.garmetix.data.remote.mapper

import com.garmetix.analytics.model.AnalyticsEvent
import com.garmetix.data.remote.model.AnalyticsEventDto

/**
 * Null element or position types stay null, and rank is narrowed to Short.
 */
fun AnalyticsEvent.toDto() = AnalyticsEventDto(
    eventType = eventType.id,
    targetType = targetType.id,
    targetId = targetId,
    createdAt = createdAt,
    elementType = elementType?.id,
    positionType = positionType?.id,
    rank = rank?.toShort(),
    durationMs = durationMs,
    appVersion = appVersion,
    params = params,
)
