package com.garmetix.ui.buslist

import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.domain.model.business.BusSubCatItem

fun BusSubCatItem.toUi() = BusSubCatItemUi(
    id = id,
    title = title,
    icon = icon
)

/**
 * Sub-categories are mapped one by one and keep their order.
 */
fun BusCatItem.toUi() = BusCatItemUi(
    id = id,
    title = title,
    icon = icon,
    subCats = subCats.map { it.toUi() }
)
