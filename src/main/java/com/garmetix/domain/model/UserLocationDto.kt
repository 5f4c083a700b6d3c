/*
 * Carries a named location with coordinates, a neighborhood id and a notification flag, where id
 * may be null.
 */
package com.garmetix.domain.model

data class UserLocationDto(
    val id: Int?,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val neighborhoodId: Int,
    val receiveNotification: Boolean
)
