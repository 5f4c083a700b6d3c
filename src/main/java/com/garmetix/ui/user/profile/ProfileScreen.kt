/*
 * Builds the profile screen's entry point. It reads two state flows from a Hilt-provided view
 * model, passes the view model's methods down to ProfileScreen as callbacks and shows at most one
 * overlay dialog, chosen by flags in the profile state. State flows down from the view model into
 * the composables, and user actions flow back up through method references. The file also holds
 * small helpers that store a picked image name, build a multipart part from the image and pass on
 * avatar or business-profile taps using values from UiState, plus a reusable row cell and
 * previews.
 */
package com.garmetix.ui.user.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.garmetix.ui.home.UserLocationUi
import com.garmetix.ui.home.dialog.ModifyLocDialog
import com.garmetix.ui.home.dialog.UserLocsScreen
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.utils.toImageMultipart
import okhttp3.MultipartBody
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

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
    // collectAsState makes ProfileEntry recompose each time the flow emits, and the by delegate
    // reads its current value.
    val uiState by vm.ui.collectAsState()
    val locsUiState by vm.locsUi.collectAsState()
    // Reading the delegated state once into a plain val lets the screen call and every dialog
    // branch below use the same snapshot in this composition.
    val usiState = uiState
    ProfileScreen(
        innerPadding = innerPadding,
        ui = usiState,
        onClose = onClose,
        onRetry = vm::getUserDetail,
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

    // The chain is ordered, so when several flags are true only the first matching dialog appears.
    // For example, if showLocsDialog and isThemeDialogShowing are both true, only UserLocsScreen
    // is composed.
    if(usiState.showLocsDialog) {
        val locsUsiState = locsUiState

        UserLocsScreen(
            ui = locsUsiState,
            onClose = { vm.onShowLocsDialog(show = false) },
            onRetry = vm::getUserLocs,
            onEditClick = vm::onEditLocClick,
            onDeleteClick = vm::onDeleteUserLoc,
            onChooseClick = vm::onSelectLoc
        )
    } else if (usiState.showEditLocDialog) {
        // When modifyingLoc is null, a default UserLocationUi() is passed so the dialog still has
        // an item to render. The sending flag and failure message come from the same locations
        // snapshot.
        locsUiState.also { state ->
            ModifyLocDialog(
                item = state.modifyingLoc ?: UserLocationUi(),
                onClose = vm::onCloseEditLocDialog,
                onLocChange = vm::onModifyingLocChange,
                onSavedNameChange = vm::onModifyingLocNameChange,
                onNotifActiveChange = vm::onModifyingLocNotifActiveChange,
                onSend = vm::modifyUserLoc,
                isSending = state.isModifying,
                isSendingFailMsg = state.modifyingFailMsg
            )
        }
    }
    else if (usiState.isThemeDialogShowing) {
        // The current theme is read from the profile state. Dismissing calls onShowThemeDialog
        // with show = false, which turns the flag off.
        ThemeDialog(
            onDismiss = { vm.onShowThemeDialog(show = false) },
            theme = usiState.theme,
            onThemeChange = vm::onThemeChange
        )
    }
    else if (usiState.isContactUsDialogShowing) {
        // The dialog gets only a dismiss callback, which sets its show flag to false.
        ContactUsDialog(
            onDismiss = { vm.onShowContactUsDialog(show = false) }
        )
    }
}

/**
 * Returns whatever the state currently holds, which is null until a name has been set.
 */
internal fun nameError(state: MutableState<String?>): String? = state.value

/**
 * Writing value recomposes any composable that reads this state.
 */
internal fun setPickedName(state: MutableState<String?>, value: String?) {
    state.value = value
}

// Stores the picked file name and, when an image was chosen, hands it on as a multipart part.
internal fun imagePicked(
    onEvent: (Uri, MultipartBody.Part?) -> Unit,
    context: Context,
    pickedName: MutableState<String?>,
    uri: Uri?,
    nameFromPicker: String?,
    flag: Boolean
) {
    // The name is stored before the uri check, so a pick with a null uri still overwrites
    // pickedName, and a null name clears it.
    setPickedName(pickedName, nameFromPicker)
    // A null uri, such as from a cancelled pick, means onEvent is never called.
    if (uri != null) {
        // The part is built under the form field name avatarFile. Its type allows null, and
        // onEvent still receives the uri in that case.
        onEvent(uri, uri.toImageMultipart(context, "avatarFile"))
    }
}

internal fun avatarClicked(
    onEvent: (String) -> Unit,
    state: UiState
) {
    // Forwards the avatarUrl from the given state exactly as it is, with no check for an empty
    // value.
    onEvent(state.userDataModelUi.avatarUrl)
}

internal fun busProfileClicked(
    onEvent: (Int) -> Unit,
    state: UiState
) {
    // Forwards busId from the given state without any validation.
    onEvent(state.userDataModelUi.busId)
}

// Tappable profile row with an icon, a title, an optional description and an optional alert badge.
@Composable
internal fun RowCell(
    title: String,
    desc: String? = null,
    onClick: () -> Unit,
    color: Color = MaterialTheme.colorScheme.onSurface,
    iconRes: Int,
    hasAlert: Boolean
){
    // Modifier order matters here. Outer padding spaces the cards apart, then come the shadow,
    // border and background. clip comes before clickable, so the ripple stays inside the rounded
    // shape. The final 6dp padding sits inside the clickable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp)
            .shadow(2.dp, RoundedCornerShape(16.dp), clip = true)
            .border(
                1.dp,
                MaterialTheme.colorScheme.outlineVariant,
                RoundedCornerShape(16.dp)
            )
            .background(
                MaterialTheme.colorScheme.surface,
                RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(6.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow is the row's first child and has a fixed 20dp size plus 8dp padding.
        Icon(
            painter = painterResource(R.drawable.arrow_left),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // weight(1f) makes the text column fill all the width left after the arrow, the spacer and
        // the icon box.
        Column(
            horizontalAlignment = Alignment.End,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                title,
                style = MaterialTheme.typography.titleSmall,
            )
            // The description line is added only when desc is non-null.
            desc?.let {
                Text(
                    desc,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Normal
                )
            }
        }
        Spacer(modifier = Modifier.width(4.dp))

        // The Box lets the alert badge be stacked over the icon tile and aligned to its top-end
        // corner.
        Box {
            // One color parameter sets the tint, a 10% alpha background and a 30% alpha border.
            // The inner 10dp padding leaves a 20dp glyph inside the 40dp tile.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(2.dp)
                    .size(40.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(color.copy(alpha = 0.1f), RoundedCornerShape(16.dp))
                    .border(1.dp, color.copy(alpha = 0.3f), RoundedCornerShape(16.dp))
                    .padding(10.dp),
                tint = color,
            )
            // The badge is a 15dp circle. Its 2dp border in the background color draws a ring that
            // separates it from the icon tile.
            if (hasAlert) {
                Box(
                    modifier = Modifier
                        .size(15.dp)
                        .align(Alignment.TopEnd)
                        .border(2.dp, MaterialTheme.colorScheme.background, CircleShape)
                        .background(MaterialTheme.colorScheme.secondary, CircleShape)
                )
            }
        }
    }
}

/**
 * Renders the profile in the fa locale on a Pixel 6 frame with a background.
 */
@Preview(
    name = "User Profile Preview",
    showBackground = true,
    locale = "fa",
    device = Devices.PIXEL_6
)
@Composable
fun Prev() {
    // Only name, mobile and gender are set, and every other field keeps its default.
    val state = UiState(
        userDataModelUi = UserDataModelUi(
            name = "رضا کریمی",
            mobile = "+98900***0000",
            gender = "مرد"
        )
    )
    // Fixes the preview to the light theme, whatever the device setting is.
    GarmetixTheme(themeMode = ThemeMode.LIGHT) {
        // Only the listed callbacks are supplied, and each one is a no-op.
        ProfileScreen(
            ui = state,
            onShowLocsDialog = {},
            onInboxClick = { },
            onRetry = { },
            onReservesClick = { },
            onShowThemeDialog = { },
            onFollowingsClick = {},
            onShowContactUsDialog = {},
            onLogout = {},
            onBookmarksClick = {},
            onFavsClick = {}
        )
    }
}

@Composable
private fun PrevRow() {
    GarmetixTheme {
        Row {
            // Places two copies of the preview screen side by side in one row, inside the default
            // theme.
            Prev(); Prev()
        }
    }
}
