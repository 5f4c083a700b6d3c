/*
 * Declares a nullable session ID and a suspending loadToCache call for implementations to provide.
 */
package com.garmetix.data.datastore

interface SessionIdStore {
    val sessionId: String?

    suspend fun loadToCache()
}
