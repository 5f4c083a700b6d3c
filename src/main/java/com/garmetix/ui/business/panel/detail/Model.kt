/*
 * Maps the panel's UiState into the domain objects for its primary, location and social sections,
 * and converts phone lists in both directions between the UI model and the update DTO. In both
 * phone directions, primary status comes from list position alone: index 0 is primary and the rest
 * are not, so reordering the list changes which number is primary.
 */
package com.garmetix.ui.business.panel.detail

import com.garmetix.data.remote.model.PhoneUpdateRequestDto
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.business.panel.BusLocData
import com.garmetix.domain.model.business.panel.BusPrimaryData
import com.garmetix.domain.model.business.panel.BusSocialData

fun UiState.toDataPrimary(): BusPrimaryData = BusPrimaryData(
    title = title,
    desc = desc,
    catId = catId,
    catTitle = catTitle,
    subCatIds = subCatIds,
    subCatTitles = subCatTitles
)

fun UiState.toDataLoc(): BusLocData {
    val loc: UserLocation? = loc
    return BusLocData(
        id = addressId,
        loc = loc,
        address = address
    )
}

// The first phone in the list is treated as the owner's
fun List<PhoneUi>.toDto(): List<PhoneUpdateRequestDto> = mapIndexed { i, ui ->
    PhoneUpdateRequestDto(id = ui.id, phoneType = 1, number = ui.number, isPrimary = i == 0)
}

/**
 * The DTO's phoneType is not carried into PhoneUi, and the DTO's own isPrimary value is not read.
 */
fun List<PhoneUpdateRequestDto>.toUi(): List<PhoneUi> = mapIndexed { i, dto ->
    PhoneUi(id = dto.id, isPrimary = i == 0, number = dto.number)
}

fun UiState.toDataSocial(): BusSocialData = BusSocialData(
    website = website, instagram = instagram, whatsapp = whatsapp, telegram = telegram
)
