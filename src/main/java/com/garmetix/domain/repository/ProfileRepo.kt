/*
 * Declares profile calls: logout, user details, and the saved locations with create, edit and
 * remove. It also covers editing name, gender and avatar, and flagging the FCM token for
 * resending.
 */
package com.garmetix.domain.repository

import com.garmetix.data.remote.model.UserDetailModelResponse
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.UserLocationDto
import okhttp3.MultipartBody

interface ProfileRepo {

    suspend fun logout()

    /**
     * Returns the data-layer response model directly rather than a domain model.
     */
    suspend fun getUserDetail(): BaseResponse<UserDetailModelResponse>

    suspend fun getUserLocs(): BaseResponse<List<UserLocation>>

    suspend fun writeUserLocation(loc: UserLocation)

    /**
     * The avatar part is nullable, so a profile edit can leave the image out.
     */
    suspend fun editUserDetail(
        name: String,
        genderId: Int,
        avatar: MultipartBody.Part?
    ): BaseResponse<Unit>

    suspend fun setNeedResendFcm()

    suspend fun createUserLoc(body: UserLocationDto): BaseResponse<Int?>

    suspend fun editUserLoc(body: UserLocationDto): BaseResponse<Unit>

    suspend fun removeUserLoc(id: Int): BaseResponse<Unit>
}
