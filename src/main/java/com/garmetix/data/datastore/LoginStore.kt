/*
 * Declares an intro-read flag and flow, plus reading and writing remaining seconds with a
 * millisecond value.
 */
package com.garmetix.data.datastore

import kotlinx.coroutines.flow.Flow

interface LoginStore {
    val introReadFlow: Flow<Boolean>
    suspend fun setIntroRead()
    suspend fun readRemainingSecs(): Pair<Int, Long>
    suspend fun writeRemainingSecs(secs: Int, currentMillis: Long)
}
