package com.garmetix.ui.user.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.garmetix.ui.home.UserLocationUi
import com.garmetix.ui.home.dialog.ModifyLocDialog
import com.garmetix.ui.home.dialog.UserLocsScreen

// Collects the view model state and wires the view model's actions to the profile screen
// and to the dialogs that can be open over it.
@Composable
fun ProfileEntry(
    innerPadding: PaddingValues,
    vm: ProfileVM = hiltViewModel(),
    onClose: () -> Unit,
    onAvatarClick: (avatarUrl: String) -> Unit,
    onBusProfileClick: (busId: Int) -> Unit,
    onInboxClick: () -> Unit,
    onReservesClick: () -> Unit,
    onFollowingsClick: () -> Unit,
    onBookmarksClick: () -> Unit,
    onFavsClick: () -> Unit
) {
    val uiState by vm.ui.collectAsState()
    // Collected even while no location dialog is open, so the latest state is ready when one
    // opens.
    val locsUiState by vm.locsUi.collectAsState()
    // Reading the delegated state once into a local val gives every branch below the same snapshot
    // for this composition pass.
    val usiState = uiState
    ProfileScreen(
        innerPadding = innerPadding,
        uiState = usiState,
        onClose = onClose,
        getUserDetail = vm::getUserDetail,
        onAvatarClick = onAvatarClick,
        onBusProfileClick = onBusProfileClick,
        onEditClick = vm::onEditClick,
        onSaveClick = vm::onSaveClick,
        onNameChange = vm::onNameChange,
        onAvatarChange = vm::onAvatarChange,
        onLogoutClick = vm::onLogoutClick, // show dlg
        onCancelLogout = vm::onCancelLogout, // close dlg
        onLogout = vm::onLogout, // logout
        onInboxClick = onInboxClick,
        onReservesClick = onReservesClick,
        onFollowingsClick = onFollowingsClick,
        onBookmarksClick = onBookmarksClick,
        onFavsClick = onFavsClick,
        onShowThemeDialog = vm::onShowThemeDialog,
        onShowLocsDialog = vm::onShowLocsDialog,
        onShowContactUsDialog = { vm.onShowContactUsDialog(show = true) } // ✅ trigger dialog
    )

    // Only one dialog shows at a time, and this chain sets the priority: locations list, then
    // location edit, then theme, then contact us. A lower dialog whose flag is also set stays
    // hidden until the flags above it clear.
    if(usiState.showLocsDialog) {
        // Same single read of the locations state for this pass.
        val locsUsiState = locsUiState

        UserLocsScreen(
            uiState = locsUsiState,
            onCloseDialog = { vm.onShowLocsDialog(show = false) },
            getUserLocations = vm::getUserLocs,
            onEditLocation = vm::onEditLocClick,
            onDeleteLocation = vm::onDeleteUserLoc,
            onSelectLoc = vm::onSelectLoc
        )
    } else if (usiState.showEditLocDialog) {
        // When no location is being modified, an empty UserLocationUi() is passed so the dialog
        // still has a value to render.
        locsUiState.also { state ->
            ModifyLocDialog(
                userLoc = state.modifyingLoc ?: UserLocationUi(),
                onDismiss = vm::onCloseEditLocDialog,
                onLocationChange = vm::onModifyingLocChange,
                onNameChange = vm::onModifyingLocNameChange,
                onNotifActiveChange = vm::onModifyingLocNotifActiveChange,
                onModifyLocation = vm::modifyUserLoc,
                isModifying = state.isModifying,
                modifyFailMsg = state.modifyingFailMsg
            )
        }
    }
    else if (usiState.isThemeDialogShowing) {
        ThemeDialog(
            onDismiss = { vm.onShowThemeDialog(show = false) },
            currentTheme = usiState.theme,
            onThemeSelected = vm::onThemeChange
        )
    }
    else if (usiState.isContactUsDialogShowing) {
        ContactUsDialog(
            onDismiss = { vm.onShowContactUsDialog(show = false) }
        )
    }
}
