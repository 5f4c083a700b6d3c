/*
 * Maps GraphQL query data to domain models, returning null when the response holds nothing usable.
 */
package com.garmetix.domain.model

import com.garmetix.graphql.GetAllCatsQuery
import com.garmetix.graphql.GetUserLocationsQuery

fun GetUserLocationsQuery.Data.toDomain(): UserLocation? {
    val pins = this.userLocations.obj ?: return null
    // Only the last pin becomes a UserLocation, and an empty list gives null.
    val last = pins.lastOrNull() ?: return null
    val location = last.location ?: return null
    return UserLocation(
        lat = location.latitude,
        lng = location.longitude,
        regionId = last.neighborhood?.id?.toInt() ?: -1,
        regionName = last.neighborhood?.name.orEmpty(),
        id = last.id.toInt(),
        savedName = last.name,
        notifActive = true
    )
}

fun GetAllCatsQuery.Data.toDomain(): List<FavCatItem>? {
    val categories = this.categoryByType.obj
    // Empty or missing categories give null rather than an empty list, and null entries are
    // dropped.
    if (categories == null || categories.isEmpty()) return null
    return categories.filterNotNull().map { category ->
        FavCatItem(
            id = category.id.toInt(),
            title = category.title.orEmpty(),
            icon = category.image.orEmpty(),
            isFollowed = category.isFollowed
        )
    }
}
