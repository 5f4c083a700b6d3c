/*
 * Serves slices of a fixed list as 1-based numbered pages and returns an IOException error
 * whenever the sequencer reports a failure.
 */
package com.garmetix.utils

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException

class FakePagingSource<T : Any>(
    private val items: List<T>,
    private val sequencer: FakeSequencer? = null,
    private val key: String = "default",
    private val delayMs: Long = 300L,
) : PagingSource<Int, T>() {

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor) ?: return null
        // A neighbouring page key plus or minus one gives the page that holds the anchor.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        val pageSize = params.loadSize
        // The load type is appended to the sequencer key, so refresh, append and prepend can fail
        // independently.
        val loadType = when (params) {
            is LoadParams.Refresh -> "refresh"
            is LoadParams.Append -> "append"
            is LoadParams.Prepend -> "prepend"
        }

        // شبیه‌سازی اختلال
        if (sequencer?.shouldFail(key = "$key:$loadType", delayMs = delayMs) == true) {
            return LoadResult.Error(IOException("خطای سیستمی"))
        }

        // With page 3 and loadSize 10, the slice is items 20 to 29; a start past the end returns
        // an empty last page.
        val startIndex = (page - 1) * pageSize
        if (startIndex >= items.size) {
            return LoadResult.Page(
                data = emptyList(),
                prevKey = if (page == 1) null else page - 1,
                nextKey = null
            )
        }
        val endIndexExclusive = (startIndex + pageSize).coerceAtMost(items.size)
        val data = items.subList(startIndex, endIndexExclusive)

        // nextKey is null once the slice reaches the end of the list, which stops appending.
        return LoadResult.Page(
            data = data,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (endIndexExclusive < items.size) page + 1 else null
        )
    }
}
