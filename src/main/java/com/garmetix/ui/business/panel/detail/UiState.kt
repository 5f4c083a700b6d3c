/*
 * Holds the state of a screen that shows and edits one business's details, split into sections for
 * primary info, phones, location and social links. Each section has its own edit toggle and
 * sending status, and the class derives validity checks and the selected category from those
 * fields.
 */
package com.garmetix.ui.business.panel.detail

import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.utils.isValidLatLon

/**
 * An id of -1 marks no value, and each sending pair holds a busy flag with optional text.
 */
data class UiState(
    val busId: Int = -1,

    // Load/status
    val isDetailLoading: Boolean = false,
    val detailError: String? = null,

    // Primary data
    val title: String = "",
    val desc: String = "",
    val catId: Int = -1,
    val catTitle: String = "",
    val subCatIds: List<Int> = emptyList(),
    val subCatTitles: List<String> = emptyList(),

    // Address & phones
    val addressId: Int = -1,
    val loc: UserLocation? = null,
    val address: String = "",
    val phones: List<PhoneUi> = emptyList(),

    // Social
    val website: IdNameDto? = null,
    val instagram: IdNameDto? = null,
    val whatsapp: IdNameDto? = null,
    val telegram: IdNameDto? = null,

    // All categories
    val allCats: List<BusCatItem> = emptyList(),

    // Edit toggles
    val isPrimaryEditing: Boolean = false,
    val isPhonesEditing: Boolean = false,
    val isLocEditing: Boolean = false,
    val isSocialEditing: Boolean = false,

    // Sending states
    val sendingPrimary: Pair<Boolean, String?> = false to null,
    val sendingPhones: Pair<Boolean, String?> = false to null,
    val sendingLoc: Pair<Boolean, String?> = false to null,
    val sendingSocial: Pair<Boolean, String?> = false to null
) {
    /**
     * The sub-category titles are not checked.
     */
    val isPrimaryValid: Boolean
        get() = title.isNotBlank() && desc.isNotBlank() && catId != -1 && subCatIds.isNotEmpty()

    /**
     * A number like "12" fails and "123" passes.
     */
    val isPhonesValid: Boolean
        get() = phones.isNotEmpty() && phones.all { it.number.length > 2 }

    /**
     * Valid coordinates still fail when regionName is missing or blank.
     */
    val isLocValid: Boolean
        get() = isValidLatLon(loc?.lat, loc?.lng) && loc?.regionName.orEmpty().isNotBlank()

    /**
     * Returns null when catId is -1 or has no match, and the first match wins for duplicate ids.
     */
    fun selectedCat(): BusCatItem? = allCats.firstOrNull { it.id == catId }

    /**
     * Falls back to an empty string when no category is found or its icon is null.
     */
    fun selectedCatIconUrl(): String = selectedCat()?.icon.orEmpty()
}
