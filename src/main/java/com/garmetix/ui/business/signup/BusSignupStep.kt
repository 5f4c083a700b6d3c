package com.garmetix.ui.business.signup

import kotlinx.serialization.Serializable

/**
 * Each entry is checked by its own branch in BusSignupUiState.isStepValid.
 */
@Serializable
enum class BusSignupStep {
    Step1, // type
    Step2, // info
    Step3, // category
    Step4, // location
    Step5, // contact
    Step6, // documents
}
