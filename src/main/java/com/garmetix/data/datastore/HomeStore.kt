/*
 * Declares stored state read and written by suspend calls: a sign-up read flow, whether the FCM
 * token must be sent, a session counter, and the last notification-permission promotion session.
 */
package com.garmetix.data.datastore

import kotlinx.coroutines.flow.Flow

interface HomeStore {
    val signupReadFlow: Flow<Boolean>

    suspend fun setBusSignupPromoted()
    suspend fun needSendFcmToken(): Boolean
    suspend fun getFcmToken(): String?
    suspend fun getSessionCount(): Int
    suspend fun setNotifPermissionLastPromotedSession(sessionCount: Int)
    /**
     * 0 when never set.
     */
    suspend fun getNotifPermissionLastPromotedSession(): Int
    suspend fun increaseSessionCount(): Int
    suspend fun setNeedSendFcmToken(need: Boolean)
}
