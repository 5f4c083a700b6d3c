/*
 * Gathers the home screen's remote calls and stored state. It covers home data for an optional
 * location and the user's saved locations with create, edit and remove. It also sends the FCM
 * token, keeps a session counter and exposes flows for signup, location and business id.
 */
package com.garmetix.domain.repository

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.HomeData
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.UserLocationDto
import com.garmetix.ui.home.UserLocationUi
import kotlinx.coroutines.flow.Flow

interface HomeRepo {

    suspend fun getHomeData(loc: UserLocationUi?): BaseResponse<HomeData>

    suspend fun getUserLocs(): BaseResponse<List<UserLocation>>

    suspend fun writeUserLocation(loc: UserLocation)

    suspend fun sendFcmToken(lat: Double, lng: Double)

    /**
     * Returns an Int, while getSessionCount reads the counter without changing it.
     */
    suspend fun increaseSessionCount(): Int

    suspend fun getSessionCount(): Int

    /**
     * Pairs with setNotifPermissionLastPromotedSession, which stores a session count that can be
     * compared with getSessionCount.
     */
    suspend fun getNotifPermissionLastPromotedSession(): Int

    suspend fun setNotifPermissionLastPromotedSession(sessionCount: Int)

    suspend fun createUserLoc(body: UserLocationDto): BaseResponse<Int?>

    suspend fun editUserLoc(body: UserLocationDto): BaseResponse<Unit>

    suspend fun removeUserLoc(id: Int): BaseResponse<Unit>

    val signupReadFlow: Flow<Boolean>

    val locationFlow: Flow<UserLocation>

    /**
     * -1 when the user has no business.
     */
    val busIdFlow: Flow<Int>

    suspend fun setBusSignupPromoted()

    suspend fun setNeedResendFcm()
}
