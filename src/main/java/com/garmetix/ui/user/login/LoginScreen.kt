package com.garmetix.ui.user.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

// Obtains the login view model, collects its state, and lays out the LoginScreen content
// inside a padded, themed box.
@Composable
fun LoginScreenEntry(
    vm: LoginVM = hiltViewModel(),
    innerPadding: PaddingValues,
    onDone: () -> Unit
) {
    // Each new state emission recomposes this entry and the LoginScreen below it.
    val state by vm.state.collectAsState()

    // Only the top and bottom insets from innerPadding are applied; start and end padding are
    // ignored.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = innerPadding.calculateTopPadding(), bottom = innerPadding.calculateBottomPadding()),
        contentAlignment = Alignment.TopStart
    ) {
        // The verify and profile-submit callbacks hand onDone to the view model rather than
        // calling it here, so the view model decides when the flow ends. Editing the phone and
        // going to interests always jump to the Phone and Detail steps.
        LoginScreen(
            state = state, onMobileChange = vm::onMobileChange, onSendClick = vm::sendMobile,
            onCodeChange = vm::onCodeChange,  onEditPhone = { vm.setStep(LoginStep.Phone) },
            onQuestClick = vm::onQuestClick,
            onVerifyClick = { vm.verifyCode(onDone) },
            onDetailSend = vm::onDetailSend, getAllCats = vm::getAllCats, setName = vm::setName,
            setGender = vm::setGender, onCatClicked = vm::onCatClick,
            goToChangeNumber = vm::goToChangeNumber, onProfileSubmit = { vm.submitProfile(onDone) },
            setLoc = vm::setLoc, goToInterests = { vm.setStep(LoginStep.Detail) },
            onDone = onDone
        )
    }
}
