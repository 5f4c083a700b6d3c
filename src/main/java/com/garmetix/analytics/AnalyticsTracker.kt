/*
 * Collects view and click analytics events into a buffer and sends them to the repository in
 * batches on a background IO scope. Track calls check their input and enqueue an event from a
 * coroutine, and the buffer's add result can start a flush right away. start launches a loop that
 * flushes on a fixed interval, and flushOnAppStop asks for one more flush. Each public call and
 * each flush does nothing while the config reports analytics as disabled.
 */
package com.garmetix.analytics

import com.garmetix.analytics.model.AnalyticsEvent
import com.garmetix.analytics.model.ElementType
import com.garmetix.analytics.model.EventType
import com.garmetix.analytics.model.PositionType
import com.garmetix.analytics.model.TargetType
import com.garmetix.domain.repository.AnalyticsRepo
import com.garmetix.utils.logger
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Singleton
class AnalyticsTracker @Inject constructor(
    private val buffer: AnalyticsBuffer,
    private val repo: AnalyticsRepo
) {
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the scope, which would stop the
     * flush loop and later sends.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var flushLoopStarted = false

    fun start() {
        if (!AnalyticsConfig.isEnabled()) return
        // The flag keeps repeated start calls from launching a second flush loop.
        if (flushLoopStarted) return
        flushLoopStarted = true
        scope.launch {
            while (isActive) {
                // The delay comes before the flush, so the first periodic flush runs 30 seconds
                // after start.
                delay(FLUSH_INTERVAL_MS)
                flushInternal()
            }
        }
    }

    fun trackView(
        target: TargetType,
        targetId: Int,
        dwellMs: Int,
        position: PositionType? = null,
        rank: Int? = null
    ) {
        if (!AnalyticsConfig.isEnabled()) return
        // Events with a zero or negative id are dropped rather than sent.
        if (targetId <= 0) return

        // Dwell is capped at five minutes and short views are dropped, so 400_000 ms is sent as
        // 300_000 and 800 ms is discarded.
        val safeDuration = dwellMs.coerceAtMost(MAX_DURATION_MS)
        if (safeDuration < MIN_DURATION_MS) return

        enqueue(
            AnalyticsEvent(
                eventType = EventType.View,
                targetType = target,
                targetId = targetId.toLong(),
                createdAt = nowIso(),
                positionType = position,
                rank = rank,
                durationMs = safeDuration,
                appVersion = "0.1.1"
            )
        )
    }

    fun trackClick(
        target: TargetType,
        targetId: Int,
        element: ElementType? = null,
        position: PositionType? = null,
        rank: Int? = null
    ) {
        if (!AnalyticsConfig.isEnabled()) return
        if (targetId <= 0) return

        enqueue(
            AnalyticsEvent(
                eventType = EventType.Click,
                targetType = target,
                targetId = targetId.toLong(),
                createdAt = nowIso(),
                elementType = element,
                positionType = position,
                rank = rank,
                appVersion = "0.1.1"
            )
        )
    }

    fun flushOnAppStop() {
        if (!AnalyticsConfig.isEnabled()) return
        // The flush is launched on the scope so the caller does not wait for network calls.
        scope.launch { flushInternal() }
    }

    private fun enqueue(event: AnalyticsEvent) {
        scope.launch {
            // The buffer reports whether it is full enough to be flushed right away
            val shouldFlush = runCatching { buffer.add(event) }.getOrDefault(false)
            if (shouldFlush) {
                flushInternal()
            }
        }
    }

    private suspend fun flushInternal() {
        if (!AnalyticsConfig.isEnabled()) return
        // If draining throws, this flush ends without sending anything.
        val chunks = runCatching { buffer.drainChunked(MAX_EVENTS_PER_REQUEST) }
            .getOrElse { return }

        for (chunk in chunks) {
            if (chunk.isEmpty()) continue
            // A failed chunk is logged and its events are added back to the buffer for a later
            // flush, and later chunks are still sent.
            runCatching { repo.track(chunk) }
                .onFailure { t ->
                    logger("AnalyticsTracker.flush -> ${t.message}")
                    chunk.forEach { event -> runCatching { buffer.add(event) } }
                }
        }
    }

    private fun nowIso(): String {
        // The current local time with its UTC offset, as ISO-8601 text.
        return OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    private companion object {
        const val FLUSH_INTERVAL_MS = 30_000L
        const val MAX_EVENTS_PER_REQUEST = 200
        const val MIN_DURATION_MS = 1_000
        const val MAX_DURATION_MS = 5 * 60 * 1000
    }
}
