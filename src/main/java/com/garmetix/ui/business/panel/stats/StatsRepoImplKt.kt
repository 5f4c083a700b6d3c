/*
 * Converts the stats response DTOs into domain models. The top-level mapper copies the scalar
 * counters and hands each nested list and the previous-period block to private per-type mappers.
 * Nullable response lists become empty lists, so the domain lists are never null. JvmName fixes
 * the generated class name for these top-level functions.
 */
@file:JvmName("StatsRepoImplKt")

package com.garmetix.ui.business.panel.stats

import java.time.LocalDate

internal fun StatsResponseDto.toDomain() = BusinessStats(
    profileViews = profileViews,
    listImpressions = listImpressions,
    contactClicks = contactClicks,
    cardClicks = cardClicks,
    postViews = postViews,
    businessShares = businessShares,
    postShares = postShares,
    shares = shares,
    postViewDurationMs = postViewDurationMs,
    posts = posts.orEmpty().map { it.toDomain() },
    postPositions = postPositions.orEmpty().map { it.toDomain() },
    days = days.orEmpty().map { it.toDomain() },
    previous = previous.toDomain(),
    elements = elements.orEmpty().map { it.toDomain() },
    positions = positions.orEmpty().map { it.toDomain() },
)

private fun StatsPostDto.toDomain() = StatPost(
    postId = postId,
    title = title,
    views = views,
    clicks = clicks,
    businessClicks = businessClicks,
    shares = shares,
)

private fun StatsPositionDto.toDomain() = StatPosition(
    eventType = eventType,
    title = title,
    events = events,
    uniqueSessions = uniqueSessions,
)

/**
 * LocalDate.parse expects ISO yyyy-MM-dd text and throws DateTimeParseException otherwise, which
 * fails the whole conversion.
 */
private fun StatsDayDto.toDomain() = StatDay(
    day = LocalDate.parse(day),
    profileViews = profileViews,
    listImpressions = listImpressions,
    contactClicks = contactClicks,
    cardClicks = cardClicks,
    postViews = postViews,
    shares = shares,
)

/**
 * Previous-period days go through the same day mapper, so the same date-format rule applies.
 */
private fun StatsPreviousDto.toDomain() = StatsPrevious(
    profileViews = profileViews,
    listImpressions = listImpressions,
    contactClicks = contactClicks,
    cardClicks = cardClicks,
    postViews = postViews,
    shares = shares,
    days = days.orEmpty().map { it.toDomain() },
)
