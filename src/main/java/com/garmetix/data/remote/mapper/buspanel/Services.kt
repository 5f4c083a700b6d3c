package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.domain.model.business.panel.MineServiceItem
import com.garmetix.graphql.GetBusPanelServicesQuery

fun GetBusPanelServicesQuery.AllServicesWithBusinessSelections.toDomain(): List<MineServiceItem> {
    return obj?.mapNotNull { item ->
        if (item == null) return@mapNotNull null
        // mineId is 0, and price and timeInMinute are null, when the business has no
        // businessService for this item.
        MineServiceItem(
            mineId = item.businessService?.id?.toInt() ?: 0,
            serviceId = item.id.toInt(),
            title = item.title,
            isActive = item.isSelected,
            icon = item.image ?: "",
            price = item.businessService?.price,
            timeInMinute = item.businessService?.duration
        )
    } ?: emptyList()
}
