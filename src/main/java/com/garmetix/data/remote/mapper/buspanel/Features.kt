package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.domain.model.business.panel.BusFeatureItem
import com.garmetix.graphql.GetBusPanelFeaturesQuery

/**
 * Null features are dropped and a null list becomes empty. A missing type maps to featureTypeId 0.
 */
fun GetBusPanelFeaturesQuery.CategoryFeaturesByBusinessId.toDomain(): List<BusFeatureItem> =
    obj?.mapNotNull { feature ->
        feature?.let {
            BusFeatureItem(
                id = it.id.toInt(),
                featureTypeId = it.type?.id ?: 0,
                title = it.title.orEmpty(),
                iconUrl = it.icon,
                isEnabled = it.isActive
            )
        }
    } ?: emptyList()
