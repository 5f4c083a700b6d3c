/*
 * Immutable login-screen state holding the current step, loading and error flags, the entered
 * phone and code, profile fields, category list and location in one value.
 */
package com.garmetix.ui.user.login

import com.garmetix.domain.model.FavCatItem
import com.garmetix.domain.model.UserLocation

/**
 * Default construction starts at the Phone step with the map shown, nothing loading, empty inputs
 * and no token; data-class copy lets a new state change only some fields.
 */
data class LoginUiState(
    val step: LoginStep = LoginStep.Phone,
    val isLoading: Boolean = false,
    val showMap: Boolean = true,
    val error: String? = null,

    // Input values
    val mobile: String = "",
    val phoneValid: Boolean = false,

    val isQuest: Boolean = false,

    val codeValid: Boolean = false,
    val canResendInSec: Int = 0,

    val code: String = "",

    val name: String = "",


    val busId: Int? = null,
    val avatar: String? = null,
    val busAvatar: String? = null,

    val gender: String = "",
    val allCats: List<FavCatItem> = emptyList(),
    val isLoadingCats: Boolean = false,
    val catsFailError: String? = null,
    val loc: UserLocation? = null,
    val token: String? = null,
)
