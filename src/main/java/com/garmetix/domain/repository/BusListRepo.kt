/*
 * Declares the business list calls: main categories, subcategories of a category, and businesses
 * for a filter input. The businesses come either as an Int-keyed pager or as one plain list.
 */
package com.garmetix.domain.repository

import androidx.paging.Pager
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.BusListItem
import com.garmetix.domain.model.business.BusSubCatItem
import com.garmetix.graphql.type.BusinessListQueryInput
import com.garmetix.graphql.type.BusinessSortEnum

interface BusListRepo {
    suspend fun getMainCats(): BaseResponse<List<BusSubCatItem>>
    suspend fun getSubCats(catId: Int): BaseResponse<List<BusSubCatItem>>
    fun getBuses(filters: BusinessListQueryInput): Pager<Int, BusListItem>
    /**
     * This takes the same filter input as getBuses but returns a single list instead of a pager.
     */
    suspend fun getBusesAround(filters: BusinessListQueryInput): BaseResponse<List<BusListItem>>
}

/**
 * Maps each sort to the GraphQL enum: DEFAULT to POPULARITY_DESC, CLOSEST to NEAREST and FOR_YOU
 * to FOR_YOU; the else branch catches NEWEST, the one remaining constant, as NEWEST.
 */
fun BusSort.toDto(): BusinessSortEnum = when (this) {
    BusSort.DEFAULT -> BusinessSortEnum.POPULARITY_DESC
    BusSort.CLOSEST -> BusinessSortEnum.NEAREST
    BusSort.FOR_YOU -> BusinessSortEnum.FOR_YOU
    else -> BusinessSortEnum.NEWEST
}
