/*
 * Builds Paging pagers keyed by String cursors and hands the request and cursor-extraction lambdas
 * to ApolloPagingSource.
 */
package com.garmetix.utils

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.garmetix.domain.model.BaseResponse

class PagingRepository<T : Any>(
    private val getNextCursor : (T) -> String?,
    private val request: suspend (String?) -> BaseResponse<List<T>>
) {
    fun pager(pageSize: Int = 10): Pager<String, T> {
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = pageSize
            ),
            pagingSourceFactory = { ApolloPagingSource(request,getNextCursor) }
        )
    }
}
