/*
 * Holds the full immutable state of a six-step business signup form, from the chosen type through
 * contact details to uploaded documents, plus the loaded categories and the loading and sending
 * flags. Each step has its own derived validity check, and isStepValid reads only the one for the
 * current step, so fields of other steps never block progress.
 */
package com.garmetix.ui.business.signup

import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.utils.isValidLatLon
import okhttp3.MultipartBody

data class BusSignupUiState(
    val progress: Float = 1f / 6f, // step 1 of 6
    val progressText: String = "مرحله ۱ از ۶",
    val step: BusSignupStep = BusSignupStep.Step1,
    // ===========================================
    val type: BusinessType = BusinessType.None,
    // =====================================
    val title: String = "",
    val desc: String = "",
    val logoPath: String = "",
    val logoPart: MultipartBody.Part? = null,
    // =====================================
    val catId: Int = -1,
    val subCatIds: List<Int> = emptyList(),
    // =====================================
    val loc: UserLocation = UserLocation(null, null, 0, "", ""),
    val address: String = "",
    // =====================================
    val phones: List<String> = listOf(""),
    val website: String = "",
    val instagram: String = "",
    val whatsapp: String = "",
    val telegram: String = "",
    // =====================================
    val documents: List<DocumentUi> = emptyList(),
    // =====================================
    val allCats: List<BusCatItem> = emptyList(),
    // =====================================
    val isLoadingCats: Boolean = false,
    // =====================================
    val sending: Boolean = false,
    val sendingError: String? = null,
    val catsFailError: String? = null,
) {
    val step1Valid get() = type != BusinessType.None
    val step2Valid get() = title.isNotBlank() && desc.isNotBlank()
    /**
     * A catId of -1 marks no category chosen, and at least one sub-category is also required.
     */
    val step3Valid get() = catId != -1 && subCatIds.isNotEmpty()
    /**
     * Needs coordinates accepted by isValidLatLon, which are null in the default location, plus a
     * non-blank region name and a non-blank address.
     */
    val step4Valid
        get() = isValidLatLon(
            lat = loc.lat,
            lon = loc.lng,
        ) && loc.regionName.isNotBlank() && address.isNotBlank()
    /**
     * Every phone must be longer than two characters, so the default single empty entry fails
     * until it is filled.
     */
    val step5Valid get() = phones.all { it.length > 2 }
    /**
     * Passes when no document marked required lacks an attached part, so an empty document list
     * passes.
     */
    val step6Valid get() = documents.firstOrNull { it.isRequired && it.part == null } == null

    val isStepValid: Boolean
        get() = when (step) {
            BusSignupStep.Step1 -> step1Valid
            BusSignupStep.Step2 -> step2Valid
            BusSignupStep.Step3 -> step3Valid
            BusSignupStep.Step4 -> step4Valid
            BusSignupStep.Step5 -> step5Valid
            BusSignupStep.Step6 -> step6Valid
        }
}
