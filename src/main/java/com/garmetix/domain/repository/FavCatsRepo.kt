/*
 * Loads the favourite-category list and toggles follows for several categories in one call.
 */
package com.garmetix.domain.repository

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.FavCatItem

interface FavCatsRepo {

    suspend fun getCats(): BaseResponse<List<FavCatItem>>

    suspend fun toggleFollows(catIds: List<Int>): BaseResponse<Unit>
}
