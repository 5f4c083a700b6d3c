/*
 * Turns GraphQL results for the business list and the category lists into domain items. Each
 * mapper drops null entries, returns an empty list when the whole result list is null, and fills
 * missing text with empty strings.
 */
package com.garmetix.data.remote.mapper

import com.garmetix.domain.model.BusListItem
import com.garmetix.domain.model.business.BusSubCatItem
import com.garmetix.graphql.GetBusListQuery
import com.garmetix.graphql.GetMainCatsQuery
import com.garmetix.graphql.GetSubCatsQuery
import com.garmetix.utils.formatDistance

fun GetBusListQuery.Businesses.toDomain(): List<BusListItem> {
    return obj?.mapNotNull { item ->
        item?.let {
            // Only the first address and the first category feed the item. With none, distance is
            // formatted from null, the category id becomes 0 and the coordinates become 0.0.
            val address = it.businessAddresses.firstOrNull()
            val category = it.categories?.firstOrNull()
            BusListItem(
                id = it.id.toInt(),
                title = it.name,
                desc = it.description ?: "",
                logo = it.logo?.url ?: "",
                rate = it.rating.average,
                distance = formatDistance(address?.distanceMeters?.toInt()),
                catId = category?.id?.toInt() ?: 0,
                catIconUrl = category?.image,
                isOpen = getOpenStatusById(it.openStatus.id),
                lat = address?.location?.latitude ?: 0.0,
                lng = address?.location?.longitude ?: 0.0,
            )
        }
    } ?: emptyList()
}

/**
 * Maps the server's open-status id to three states: 1 gives false, 2 gives true, and any other id
 * gives null.
 */
private fun getOpenStatusById(id: Int): Boolean? {
    return when (id) {
        1 -> false   // CLOSED
        2 -> true   // OPEN
        else -> null // UNKNOWN
    }
}

/**
 * Each sub-category gets an empty child list, and the main-category mapper below uses the same
 * field mapping.
 */
fun GetSubCatsQuery.SubCategories.toDomain(): List<BusSubCatItem> {
    return obj?.mapNotNull { item ->
        item?.let {
            BusSubCatItem(
                it.id.toInt(), it.title ?: "", it.image ?: "", emptyList()
            )
        }
    } ?: emptyList()
}

fun GetMainCatsQuery.CategoryByType.toDomain(): List<BusSubCatItem> {
    return obj?.mapNotNull { item ->
        item?.let {
            BusSubCatItem(
                it.id.toInt(), it.title ?: "", it.image ?: "", emptyList()
            )
        }
    } ?: emptyList()
}
