package com.garmetix.ui.business.signup

import com.garmetix.domain.model.business.BusSignupDraft

/**
 * Flattens loc into separate lat, lng and region fields; lastUpdated is stamped with the wall-clock
 * time of this call, not of the last edit.
 */
internal fun BusSignupUiState.toDraft(): BusSignupDraft =
    BusSignupDraft(
            step = step,
            type = type,
            title = title,
            desc = desc,
            logoPart = logoPart,
            logoPath = logoPath,
            catId = catId,
            subCatIds = subCatIds,
            lat = loc.lat,
            lng = loc.lng,
            locName = loc.regionName,
            locId = loc.regionId,
            address = address,
            phones = phones,
            website = website,
            instagram = instagram,
            whatsapp = whatsapp,
            telegram = telegram,
            documents = documents,
            lastUpdated =System.currentTimeMillis()
        )
