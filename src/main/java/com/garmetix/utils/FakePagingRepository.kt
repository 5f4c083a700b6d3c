/*
 * Builds Paging 3 pagers over an in-memory list, optionally filtered, whose pages come from
 * FakePagingSource and can fail when a FakeSequencer says so.
 */
package com.garmetix.utils

import androidx.paging.Pager
import androidx.paging.PagingConfig

/**
 * مخزن فیک قابل‌استفاده مجدد:
 * - itemsProvider: منبع همه‌ی داده‌ها
 * - filterFn: (اختیاری) فیلتر بر اساس پارامتر filter
 * - sequencer: (اختیاری) شبیه‌سازی خطا در بارگذاری
 */
class FakePagingRepository<T : Any>(
    private val itemsProvider: () -> List<T>,
    private val filterFn: ((all: List<T>, filter: Any?) -> List<T>)? = null,
    private val sequencer: FakeSequencer? = null,
) {
    fun pagerFor(
        filter: Any? = null,
        pageSize: Int = PAGE_SIZE_NETWORK,
        sequenceKey: String = "default",
        delayMs: Long = 300L,
    ): Pager<Int, T> {
        // The factory runs for each new PagingSource, so items and filter are re-read on every
        // refresh; initialLoadSize equals pageSize because the source slices pages by loadSize.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 1,
                enablePlaceholders = false,
                initialLoadSize = pageSize
            ),
            pagingSourceFactory = {
                val base = itemsProvider()
                val filtered = filterFn?.invoke(base, filter) ?: base
                FakePagingSource(
                    items = filtered,
                    sequencer = sequencer,
                    key = sequenceKey,
                    delayMs = delayMs
                )
            }
        )
    }
}
