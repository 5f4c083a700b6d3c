/*
 * Maps a UI location to its domain form and to its server form; the server form renames several
 * fields and sends a zero id as null.
 */
package com.garmetix.ui.home

import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.UserLocationDto

fun UserLocationUi.toDomain(): UserLocation {
    return UserLocation(
        lat = lat,
        lng = lng,
        regionId = regionId,
        regionName = regionName,
        savedName = savedName,
        id = id,
        notifActive = notifActive
    )
}
/**
 * A zero id becomes null in the DTO, and any other id passes through unchanged.
 */
fun UserLocationUi.toDto(): UserLocationDto {
    return UserLocationDto(
        id = if (id == 0) null else id,
        name = savedName,
        neighborhoodId = regionId,
        latitude = lat,
        longitude = lng,
        receiveNotification = notifActive
    )
}
