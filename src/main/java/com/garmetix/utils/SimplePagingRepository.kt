/*
 * Same pager setup as PagingRepository, but keyed by Int. request receives that key, and a new
 * SimplePagingSource is built on each factory call.
 */
package com.garmetix.utils

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.garmetix.domain.model.BaseResponse

class SimplePagingRepository<T : Any>(
    private val request: suspend (Int) -> BaseResponse<List<T>>
) {
    fun pager(pageSize: Int = 10): Pager<Int, T> {
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = pageSize
            ),
            pagingSourceFactory = { SimplePagingSource(request) }
        )
    }
}
