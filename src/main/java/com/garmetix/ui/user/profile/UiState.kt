/*
 * Holds one snapshot of the profile screen's state: loading and saving flags with optional failure
 * messages, user and location data, and a flag for each dialog.
 */
package com.garmetix.ui.user.profile

import com.garmetix.ui.home.UserLocationUi
import com.garmetix.ui.theme.ThemeMode

/**
 * The defaults describe an idle screen with no error message and every dialog closed.
 */
data class UiState(
    val loading: Boolean = false,
    val loadingFailMessage: String? = null,
    val userDataModelUi: UserDataModelUi = UserDataModelUi(),
    val isEditing: Boolean = false,
    val isSaving: Boolean = false,
    val isEditingFailMessage: String? = null,
    val locationUi : UserLocationUi = UserLocationUi(),
    val isConfirmingLogout: Boolean = false,
    val theme: ThemeMode? = null,
    val isThemeDialogShowing : Boolean = false,
    val showLocsDialog : Boolean = false,
    val showEditLocDialog : Boolean = false,
    val isContactUsDialogShowing: Boolean = false,
)
