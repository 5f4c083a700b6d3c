/*
 * Converts a saved signup draft into the signup screen state, copying its fields over a base state
 * and deriving progress from the current step.
 */
package com.garmetix.domain.model.business

import com.garmetix.domain.model.UserLocation
import com.garmetix.ui.business.signup.BusSignupStep
import com.garmetix.ui.business.signup.BusSignupUiState

/**
 * Fields not assigned here keep their values from base, which defaults to a fresh
 * BusSignupUiState.
 */
fun BusSignupDraft.toUiState(base: BusSignupUiState = BusSignupUiState()): BusSignupUiState {
    val step = this.step
    // Progress is the one-based step position over the step count: with four steps, ordinal 1
    // gives 2 / 4 = 0.5. The draft's coordinates and region become a location whose saved name is
    // blank.
    return base.copy(
        progress = (this.step.ordinal + 1).toFloat() / BusSignupStep.entries.size,
        progressText = "مرحله ${this.step.ordinal + 1} از ${BusSignupStep.entries.size}",
        step = step,

        type = this.type,
        title = this.title,
        desc = this.desc,
        logoPath = this.logoPath,
        logoPart = this.logoPart,
        catId = this.catId,
        subCatIds = this.subCatIds,

        loc = UserLocation(
            lat = this.lat,
            lng = this.lng,
            regionId = this.locId,
            regionName = this.locName,
            savedName = ""
        ),
        address = this.address,
        phones = this.phones,

        website = this.website,
        instagram = this.instagram,
        whatsapp = this.whatsapp,
        telegram = this.telegram,

        documents = this.documents
    )
}
