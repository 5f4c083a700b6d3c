/*
 * Pages the businesses the user follows with String keys, and toggles following one business by
 * id.
 */
package com.garmetix.domain.repository

import androidx.paging.Pager
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.FollowingBusItem

interface FollowingsRepo {

    suspend fun toggleFollow(busId: Int): BaseResponse<Unit>

    fun getFollowingsPager(): Pager<String, FollowingBusItem>
}
