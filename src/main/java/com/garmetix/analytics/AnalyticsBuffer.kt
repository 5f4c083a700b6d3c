package com.garmetix.analytics

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetix.analytics.model.AnalyticsEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Persistent FIFO buffer of analytics events, backed by [DataStore].
 *
 * Survives process death: the buffer contents are persisted on every change and
 * restored by [restoreIfNeeded].
 *
 * Memory cap: [MAX_BUFFER_SIZE] events. When exceeded, oldest event is dropped —
 * this prevents stale events from accumulating indefinitely.
 *
 * Restore: Lazy single-shot via [restoreIfNeeded] — not in the constructor, since
 * DataStore reads are behind a suspend boundary.
 */
@Singleton
class AnalyticsBuffer @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson,
) {
    private object Keys {
        val BUFFER = stringPreferencesKey("analytics_event_buffer")
    }

    // In-memory FIFO. Source of truth for the running process; persisted to DataStore.
    private val events: ArrayDeque<AnalyticsEvent> = ArrayDeque()

    // Set to true once we've restored from DataStore on this process.
    @Volatile
    private var restored = false

    private val mutex = Mutex()

    /**
     * Load persisted events from DataStore into memory.
     * Call once before the first [add] in any app session. Safe to call multiple times.
     */
    suspend fun restoreIfNeeded() {
        if (restored) return
        mutex.withLock {
            // Rechecked under the lock because two callers can both pass the unlocked check, and
            // only the first may load, or saved events would be appended twice.
            if (restored) return
            // Set before the read, so a failed or empty read is not retried later in this process.
            restored = true
            val raw = dataStore.data.map { it[Keys.BUFFER] }.firstOrNull()
            if (!raw.isNullOrBlank()) {
                val type = object : TypeToken<List<AnalyticsEvent>>() {}.type
                // Unparseable JSON is treated the same as no saved events.
                val decoded = runCatching {
                    gson.fromJson<List<AnalyticsEvent>>(raw, type)
                }.getOrNull()
                // Restored events go after anything already in the deque.
                decoded?.forEach { events.addLast(it) }
            }
        }
    }

    /**
     * Append [event] to the buffer. If the buffer exceeds [MAX_BUFFER_SIZE],
     * the oldest event is dropped. Persists the new buffer contents.
     *
     * @return true if the buffer should be flushed (size >= [FLUSH_SIZE_THRESHOLD]).
     */
    suspend fun add(event: AnalyticsEvent): Boolean = mutex.withLock {
        events.addLast(event)
        // Drops from the head, so the newest 500 are kept; 501 adds leave events 2 to 501.
        while (events.size > MAX_BUFFER_SIZE) events.removeFirst()
        persistLocked()
        // True on every add while the size stays at 50 or more, not just when it first reaches 50.
        events.size >= FLUSH_SIZE_THRESHOLD
    }

    /**
     * Atomically drain the buffer and return events grouped into chunks for the batch endpoint.
     *
     * The buffer is cleared and the now-empty buffer is persisted before the events are returned.
     */
    suspend fun drainChunked(chunkSize: Int): List<List<AnalyticsEvent>> {
        val snapshot = mutex.withLock {
            // Returns from drainChunked itself, so an empty buffer is not written back.
            if (events.isEmpty()) return emptyList()
            val copy = events.toList()
            events.clear()
            persistLocked()
            copy
        }
        // Chunking runs on the copy outside the lock; 120 events with chunkSize 50 give 50, 50 and
        // 20. chunked throws if chunkSize is not positive.
        return snapshot.chunked(chunkSize)
    }

    // Persist to DataStore — must only be called under mutex.
    private suspend fun persistLocked() {
        // Each call rewrites the whole list under one key.
        val json = gson.toJson(events.toList())
        dataStore.edit { it[Keys.BUFFER] = json }
    }

    companion object {
        /**
         * Cap on the buffer's in-memory size. Oldest events are dropped once exceeded.
         */
        const val MAX_BUFFER_SIZE = 500

        /**
         * Threshold at or above which [add] returns true, signalling the caller should flush.
         * The remaining slots give a safety margin if a flush is delayed.
         */
        const val FLUSH_SIZE_THRESHOLD = 50
    }
}
