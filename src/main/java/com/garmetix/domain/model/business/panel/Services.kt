/*
 * Maps a domain service item onto the UI model for the services list.
 */
package com.garmetix.domain.model.business.panel

import com.garmetix.ui.business.panel.services.ServiceItemUi

/**
 * A null icon becomes an empty string; every other field is copied across unchanged.
 */
fun MineServiceItem.toUi(): ServiceItemUi =
    ServiceItemUi(
        serviceId = serviceId,
        mineId = mineId,
        title = title,
        isActive = isActive,
        icon = icon ?: "",
        price = price,
        timeInMinute = timeInMinute
    )
