/*
 * Covers sign-in: request a code for a mobile number, then verify it to get user data.
 * Registration follows, with an optional location and the ids of categories to follow. Helpers
 * store the location, avatars and business id, and keep a countdown.
 */
package com.garmetix.domain.repository

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.FavCatItem
import com.garmetix.domain.model.UserDataModel
import com.garmetix.domain.model.UserLocation

interface LoginRepository {
    suspend fun requestLogin(mobile: String): BaseResponse<Unit>

    suspend fun requestVerify(mobile: String, code: String): BaseResponse<UserDataModel>

    suspend fun register(
        request: UserDataModel,
        loc: UserLocation?,
        catFollowList: List<Int>
    ): BaseResponse<Unit>

    suspend fun requestCatList(): BaseResponse<List<FavCatItem>>

    suspend fun writeUserLocation(loc: UserLocation)

    suspend fun getUserLoc(): BaseResponse<UserLocation>

    /**
     * The returned pair mirrors saveRemainingSec's two arguments: seconds left and the millisecond
     * time they were saved.
     */
    suspend fun getRemainingSec(): Pair<Int, Long>

    suspend fun saveRemainingSec(secs: Int, currentMillis: Long)

    suspend fun writeAvatar(url: String)

    suspend fun writeBusAvatar(url: String)

    suspend fun writeBusId(id: Int)
}
