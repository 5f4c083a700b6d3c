/*
 * Connects the business detail screen to its view model. On first composition it requests the
 * detail for busId, collects the view model's ui state with lifecycle awareness, and passes that
 * state to BusPanelDetailScreen. Each of the four section edit buttons acts as a toggle: if that
 * section's editing flag is set, the click saves, otherwise it starts editing. Field change
 * callbacks go straight to view model methods.
 */
package com.garmetix.ui.business.panel.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun BusPanelDetailEntry(
    innerPadding: PaddingValues,
    onClose: () -> Unit,
    busId: Int,
    vm: BusPanelDetailVM = hiltViewModel()
) {

    // Keyed on Unit, so the load runs once per entry into composition and does not rerun if busId
    // changes; onRetry calls getDetail again.
    LaunchedEffect(Unit) { vm.getDetail(busId) }
    val collectAsStateWithLifecycle = vm.ui.collectAsStateWithLifecycle()
    val uiState = collectAsStateWithLifecycle.value

    BusPanelDetailScreen(
        values = innerPadding,
        ui = uiState,
        onClose = onClose,
        onPrimaryEditClick = {
            if (collectAsStateWithLifecycle.value.isPrimaryEditing) {
                vm.savePrimary()
            } else {
                vm.startEditingPrimary()
            }
        },
        onPhonesEditClick = {
            if (collectAsStateWithLifecycle.value.isPhonesEditing) {
                vm.savePhones()
            } else {
                vm.startEditingPhones()
            }
        },
        onLocEditClick = {
            if (collectAsStateWithLifecycle.value.isLocEditing) {
                vm.saveLoc()
            } else {
                vm.startEditingLoc()
            }
        },
        onSocialEditClick = {
            if (collectAsStateWithLifecycle.value.isSocialEditing) {
                vm.saveSocial()
            } else {
                vm.startEditingSocial()
            }
        },
        onCancelEditing = vm::cancelEditing,
        onRetry = { vm.getDetail(busId) },
        onTitleChange = vm::onTitleChange,
        onDescChange = vm::onDescChange,
        onCatIdChange = vm::onCatIdChange,
        onSubCatToggle = vm::onSubCatToggle,
        onAddNewPhone = vm::onAddNewPhoneField,
        onPhoneChange = vm::onPhoneChange,
        onPhoneRemove = vm::onPhoneRemove,
        onAddressChange = vm::onAddressChange,
        onLocChange = vm::onLocChange,
        onWebsiteChange = vm::onWebsiteChange,
        onWhatsappChange = vm::onWhatsappChange,
        onTelegramChange = vm::onTelegramChange,
        onInstagramChange = vm::onInstagramChange
    )

}
