package com.garmetix.domain.model

import com.garmetix.ui.buslist.BusListItemUi

/**
 * Mapper: Domain -> Ui model
 */

fun BusListItem.toUi(): BusListItemUi = BusListItemUi(
    id = id,
    title = title,
    desc = desc,
    logo = logo,
    rate = rate,
    distance = distance,
    isOpen = isOpen,
    lat = lat,
    lng = lng,
    catIconUrl = catIconUrl,
    catId = catId
)
