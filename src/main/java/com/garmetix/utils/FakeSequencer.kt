/*
 * Hands out scripted success or failure outcomes for fake calls, one step per call, with a
 * separate position kept for each key. A call first suspends for the given delay, then moves that
 * key's counter forward and reads the action at the old position. The per-key counters are the
 * only shared state, so callers using different keys never affect each other's order. With the
 * default single-item sequence every call succeeds.
 */
package com.garmetix.utils

import com.garmetix.domain.model.BaseResponse
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay

//مدیریت سناریوهای پشت‌سرهم و ترد‌-سیف
class FakeSequencer(
    private val defaultSequence: List<SequencerAction> =
        listOf(SequencerAction.Success)
) {
    /**
     * One counter per key, created on first use, holding the position the next call will read.
     */
    private val indices = ConcurrentHashMap<String, AtomicInteger>()

    private fun nextIndex(key: String): Int {
        val ai = indices.computeIfAbsent(key) { AtomicInteger(0) }
        // getAndUpdate returns the old position and stores the next one, wrapping to 0 at the end;
        // for [Success, Fail] a key reads 0, 1, 0, giving Success, Fail, Success.
        return ai.getAndUpdate { current ->
            val next = current + 1
            if (next >= defaultSequence.size) 0 else next // loop
        }
    }

    private fun nextActionInternal(key: String): SequencerAction {
        val idx = nextIndex(key)
        return defaultSequence.getOrNull(idx) ?: defaultSequence.first()
    }

    // تولید پاسخ موفق؛ و شبیه‌سازی شکست
    suspend fun <T> nextResponse(
        key: String,
        obj: T? = null,
        delay: Long = 300
    ): BaseResponse<T> {
        delay(delay)
        // Fail is raised as an IOException rather than returned, so callers see it the way they
        // would see a network error.
        return when (nextActionInternal(key)) {
            SequencerAction.Success -> BaseResponse(true, "", obj = obj)
            SequencerAction.Fail -> throw IOException("خطای سیستمی")

        }
    }

    // برای شبیه‌سازی تأخیر یا قطعکردن
    suspend fun shouldFail(key: String, delayMs: Long = 300): Boolean {
        delay(delayMs)
        return nextActionInternal(key) is SequencerAction.Fail
    }
}
