package com.garmetix.ui.user.login

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garmetix.domain.model.UserLocation

// Switches between the phone, code, detail and location steps with an animated transition.
@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
@Composable
fun LoginScreen(
    state: LoginUiState,
    onMobileChange: (String) -> Unit,
    onMobileSend: () -> Unit,
    onCodeChange: (String) -> Unit,
    onPhoneChangeClick: () -> Unit,
    onQuest: () -> Unit,
    onCodeSend: () -> Unit,
    onDetailSend: () -> Unit,
    onRetryCats: () -> Unit,
    onNameChange: (String) -> Unit,
    onGenderChange: (String) -> Unit,
    onCatClick: (Int) -> Unit,
    onChangeNumber: () -> Unit,
    onSubmit: () -> Unit,
    onLocSend: (UserLocation) -> Unit,
    onChangeDetail: () -> Unit,
    onBack: () -> Unit,
) {
    // This list alone decides which transitions count as forward or back, so a new step must be
    // added here in flow order.
    val ORDER = listOf(LoginStep.Phone, LoginStep.Code, LoginStep.Detail, LoginStep.Location)

    AnimatedContent(
        targetState = state.step,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = {
            val fromIdx = ORDER.indexOf(initialState).takeIf { it >= 0 } ?: 0
            val toIdx = ORDER.indexOf(targetState).takeIf { it >= 0 } ?: 0
            // Moving forward enters from the start side; moving back enters from the end side.
            if (toIdx <= fromIdx) {
                // Equal indexes also land here. With a width of 1080 px, the new step enters from
                // +1080 and the old one leaves to -540.
                slideInHorizontally(animationSpec = tween(350)) { full -> full } + fadeIn(animationSpec = tween(350)) togetherWith
                        slideOutHorizontally(animationSpec = tween(350)) { full -> -(full / 2) } + fadeOut(animationSpec = tween(350)) using
                        SizeTransform(clip = false)
            } else {
                // Higher index: enters from -full and exits toward +full/2.
                slideInHorizontally(animationSpec = tween(350)) { full -> -full } + fadeIn(animationSpec = tween(350)) togetherWith
                        slideOutHorizontally(animationSpec = tween(350)) { full -> (full / 2) } + fadeOut(animationSpec = tween(350)) using
                        SizeTransform(clip = false)
            }
        }
    ) { step ->
        when (step) {
            LoginStep.Phone -> PhoneStepScreen(
                state = state,
                onQuest = onQuest,
                onMobileChange = onMobileChange,
                onMobileSend = onMobileSend,
                onBack = onBack
            )

            LoginStep.Code -> CodeStepScreen(
                state = state,
                onCodeChange = onCodeChange,
                onCodeSend = onCodeSend,
                onPhoneChangeClick = onPhoneChangeClick
            )

            LoginStep.Detail -> DetailStepScreen(
                state = state,
                onNameChange = onNameChange,
                onGenderChange = onGenderChange,
                onCatClick = onCatClick,
                onDetailSend = onDetailSend,
                onRetryCats = onRetryCats,
                onChangeNumber = onChangeNumber
            )

            LoginStep.Location -> {
                // The change action is keyed on state. Quest users go back to the number and
                // others to the detail step.
                val changeActionLabel = remember(state, onChangeNumber, onChangeDetail) {
                    { if (state.isQuest) onChangeNumber() else onChangeDetail() }
                }
                LocStepScreen(
                    state = state,
                    onLocSend = onLocSend,
                    onChange = changeActionLabel,
                    onSubmit = onSubmit
                )
            }
        }
    }
}
