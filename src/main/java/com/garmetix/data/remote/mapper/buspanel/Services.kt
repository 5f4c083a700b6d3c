package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.domain.model.business.panel.MineServiceItem
import com.garmetix.graphql.GetBusPanelServicesQuery

fun GetBusPanelServicesQuery.AllServicesWithBusinessSelections.toDomain(): List<MineServiceItem> {
    return obj?.mapNotNull { item ->
        if (item == null) return@mapNotNull null
        // busServiceId is 0, and price and duration are null, when the business has no
        // businessService for this item.
        MineServiceItem(
            busServiceId = item.businessService?.id?.toInt() ?: 0,
            sellServiceId = item.id.toInt(),
            serviceName = item.title,
            isSelected = item.isSelected,
            imageUrl = item.image ?: "",
            price = item.businessService?.price,
            duration = item.businessService?.duration
        )
    } ?: emptyList()
}
