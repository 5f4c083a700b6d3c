/*
 * Adapts a cursor-based fetch function to Paging 3 with forward-only paging. Each load passes its
 * key as the cursor, and the next key comes from getNextCursor applied to the last returned item.
 */
package com.garmetix.utils

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.garmetix.domain.model.BaseResponse

class ApolloPagingSource<T : Any>(
    private val request: suspend (cursor: String?) -> BaseResponse<List<T>>,
    private val getNextCursor: (T) -> String?
) : PagingSource<String, T>() {

    /**
     * Refresh always restarts from a null cursor.
     */
    override fun getRefreshKey(state: PagingState<String, T>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, T> {
        return try {
            val cursor = params.key

            val response = request(cursor)
            if (response.status.not()) {
                return LoadResult.Error(Exception(response.message))
            }
            val items = response.obj ?: emptyList()

            val lastItem = items.lastOrNull()
            val nextCursor = lastItem?.let { getNextCursor(it) }

            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = nextCursor.takeIf { it != cursor } // جلوگیری loop
            )

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
