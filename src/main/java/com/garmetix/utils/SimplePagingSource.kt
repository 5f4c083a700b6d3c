/*
 * Wraps a suspend call that fetches one numbered page as a Paging source. Loading starts at page 1
 * and moves to the next page until one comes back empty, while a false status or any thrown
 * exception becomes an error result.
 */
package com.garmetix.utils

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.garmetix.domain.model.BaseResponse

class SimplePagingSource<T : Any>(
    private val request: suspend (page: Int) -> BaseResponse<List<T>>
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val pageNumber = params.key ?: 1
            val response = request(pageNumber)
            if (response.status) {
                val data = response.obj ?: emptyList()
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = if (data.isEmpty()) null else pageNumber + 1
                )
            } else {
                LoadResult.Error(Exception(response.message))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Pages never get a prevKey, so refresh falls to nextKey minus one: a nextKey of 4 means page
     * 3.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
