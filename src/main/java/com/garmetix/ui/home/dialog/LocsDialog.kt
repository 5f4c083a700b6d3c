/*
 * Shows a full-width modal dialog that lists the user's saved locations from a HomeVM.LocsUiState
 * and offers a button to add another. UserLocsScreen first drops locations whose id is already in
 * isDeletedIds. It then shows exactly one body: a loading view, a retry view for a failure
 * message, an empty view, or a scrollable column of LocItemScreen cards. Cards hold no state of
 * their own except colour animations. They only report taps through callbacks, so nothing changes
 * on screen until the caller passes in a new state. Two previews render the whole dialog and a
 * single card.
 */
package com.garmetix.ui.home.dialog

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.garmetix.R
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.home.HomeVM
import com.garmetix.ui.home.UserLocationUi
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

//--------------------------LOCATIONS in DIALOG--------------------------//

@Composable
fun UserLocsScreen(
    ui: HomeVM.LocsUiState,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onEditClick: (UserLocationUi) -> Unit,

    onDeleteClick: (Int) -> Unit,

    onChooseClick: (UserLocationUi) -> Unit
) {
    // usePlatformDefaultWidth = false lets the dialog span the window so the inner fillMaxWidth
    // takes effect. onDismissRequest sends back presses and outside taps to the same onClose that
    // the close icon uses.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        // Modifier order shapes the frame: the first padding leaves an outer margin, clip and
        // border draw the rounded outline, background fills inside it, and the second padding
        // insets the content. Putting background before clip would paint square corners outside
        // the outline.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp)
        ) {
            // Header
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Add Location Button
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { onEditClick(UserLocationUi()) }
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(16.dp))
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This row is the add button. Its click passes a freshly built default
                    // UserLocationUi() to onEditClick, so the caller can tell adding from editing
                    // only by that object's contents. The clip comes before clickable so the
                    // ripple stays inside the rounded shape.
                    Text(text = "افزودن آدرس", color = Color.White)
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(R.drawable.add),
                        contentDescription = null,
                        modifier = Modifier.size(25.dp),
                        tint = Color.White
                    )
                }

                // The weighted spacer takes all free width, pushing the title and close icon to
                // the far end from the add button.
                Spacer(Modifier.weight(1f))

                // Title
                Text(text = "مدیریت آدرس‌ها", style = MaterialTheme.typography.titleMedium)

                // Close Icon
                IconButton(onClick = onClose) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }

            Spacer(Modifier.height(16.dp))

            // Content: locations not yet deleted
            val realLocs = ui.locs.filter { it.id !in ui.isDeletedIds }

            when {
                // Branch order decides precedence: loading wins over a failure message, and a
                // failure message wins over the empty check. For example, locs with ids 1, 2, 3
                // and isDeletedIds {2} give two cards, but only when neither isLoading nor a
                // message is set.
                ui.isLoading -> {
                    SimpleLoading(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 32.dp))
                }

                // isNullOrEmpty treats both null and an empty message as no failure. Only a
                // message with text shows Retry, which gets that message and onRetry.
                !ui.isLoadingFailedMsg.isNullOrEmpty() -> {
                    Retry(
                        Modifier.fillMaxWidth(),
                        ui.isLoadingFailedMsg,
                        onRetry
                    )
                }

                // This also covers the case where every location has been removed locally. For
                // example, locs [5] with isDeletedIds {5} shows Empty, not a list.
                realLocs.isEmpty() -> {
                    Empty()
                }

                else -> {
                    // The height is capped at 500dp. Beyond that, verticalScroll scrolls the
                    // cards, and rememberScrollState keeps the offset across recompositions while
                    // the dialog stays open.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 500.dp)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // forEach composes every card at once. canDelete is true only when more
                        // than one card is visible, so the last remaining location never shows a
                        // delete button. With two cards both can delete; once one id lands in
                        // isDeletedIds, the survivor hides its button. An id that is only in
                        // isDeletingIds still counts toward the size. Each lambda captures its own
                        // loc, and delete reports just the id.
                        realLocs.forEach { loc ->
                            LocItemScreen(
                                ui = loc,
                                canDelete = realLocs.size > 1,
                                isSelected = ui.selectedId == loc.id,
                                isDeleting = loc.id in ui.isDeletingIds,
                                onEditClick = { onEditClick(loc) },
                                onDeleteClick = { onDeleteClick(loc.id) },
                                onChooseClick = { onChooseClick(loc) }
                            )
                        }
                        // This spacer sits inside the scrolled column, so it leaves room below the
                        // last card rather than below the dialog.
                        Spacer(Modifier.height(24.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws one location card purely from its arguments. The parent decides selection, deletability
 * and delete progress, and this function only forwards taps.
 */
@Composable
private fun LocItemScreen(
    ui: UserLocationUi,
    canDelete: Boolean,
    isSelected: Boolean,
    isDeleting: Boolean,

    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onChooseClick: () -> Unit
) {
    // animateColorAsState fades between the two colours when isSelected flips instead of switching
    // instantly. The by delegate reads the current animated value on each frame.
    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected)
            MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
        else
            MaterialTheme.colorScheme.surface
    )

    val borderColor by animateColorAsState(
        targetValue = if (isSelected)
            MaterialTheme.colorScheme.secondary
        else
            MaterialTheme.colorScheme.outline
    )

    // Background and border share one shape, so the 2dp outline lies over the filled rounded area.
    // The leading 4dp padding separates adjacent cards.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .background(color = backgroundColor, shape = RoundedCornerShape(16.dp))
            .border(width = 2.dp, color = borderColor, shape = RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // ---------------------------------TITLE---------------------------------//
        // Top
        Row(
            modifier = Modifier.align(Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // notifActive picks both the drawable and the tint, so active and inactive states
            // differ in shape and contrast.
            Icon(painter = painterResource(if (ui.notifActive) R.drawable.notif_on
            else R.drawable.notif_off),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = if (ui.notifActive) MaterialTheme.colorScheme.onSurface
                else MaterialTheme.colorScheme.onSurfaceVariant)

            Spacer(Modifier.width(6.dp))

            // The region name is shown in parentheses after a fixed label, in the muted variant
            // colour.
            Text(
                text = "(محله: ${ui.regionName})",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )

            Spacer(Modifier.width(6.dp))

            // ifEmpty substitutes a placeholder when savedName is empty. The style and alpha below
            // test the same emptiness, so the placeholder appears italic at half opacity while a
            // real name is normal and opaque.
            val name = ui.savedName.ifEmpty { "خانه یا محل کار" }

            Text(
                text = name,
                style = MaterialTheme.typography.titleSmall.copy(
                    fontStyle = if (ui.savedName.isEmpty()) FontStyle.Italic else FontStyle.Normal
                ),
                modifier = Modifier.alpha(if (ui.savedName.isEmpty()) 0.5f else 1f)
            )

            Spacer(Modifier.width(4.dp))

            // Location icon
            Icon(
                painterResource(R.drawable.location), null,
                Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurface)
        }

        Spacer(Modifier.height(8.dp))

        // Bottom Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ---------------------------------Delete---------------------------------//
            if (canDelete) {
                // When canDelete is false, both this button and its trailing spacer are left out,
                // so the edit button moves to the start of the row.
                IconButton(
                    onClick = onDeleteClick,
                    modifier = Modifier.background(MaterialTheme.colorScheme.errorContainer,
                        RoundedCornerShape(16.dp))
                ) {
                    // While the delete is in flight, a small spinner in the error colour takes the
                    // icon's place inside the same button.
                    if (isDeleting) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = MaterialTheme.colorScheme.error,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Icon(
                            painter = painterResource(R.drawable.delete),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.error
                        )
                    }
                }
                Spacer(Modifier.width(8.dp))
            }

            // ---------------------------------Edit---------------------------------//
            IconButton(
                onClick = onEditClick,
                modifier = Modifier.background(MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            ) {
                Icon(Icons.Default.Edit, contentDescription = null)
            }

            // The weighted spacer pushes the choose control to the opposite end from the delete
            // and edit buttons.
            Spacer(Modifier.weight(1f))

            // ---------------------------------Choose---------------------------------//
            if (isSelected) {
                // A selected card shows a static check badge with no click handler, so choosing
                // the already selected location sends nothing.
                Icon(
                    painterResource(R.drawable.check),
                    contentDescription = null,
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.secondary, RoundedCornerShape(8.dp))
                        .size(40.dp, 40.dp)
                        .padding(6.dp),
                    tint = Color.White
                )
            } else {
                // An unselected card shows an outlined choose pill. The clip before clickable
                // keeps the ripple rounded, and a tap calls onChooseClick.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { onChooseClick() }
                        .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                        .border(1.dp, MaterialTheme.colorScheme.secondary, RoundedCornerShape(16.dp))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "انتخاب",
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.width(6.dp))
                    Icon(
                        painterResource(R.drawable.check),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.secondary
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun Prev() {
    GarmetixTheme(ThemeMode.LIGHT) {
        // The preview passes a single default location. If the state reaches the list branch, that
        // one card appears without a delete button because canDelete needs more than one.
        UserLocsScreen(
            ui = HomeVM.LocsUiState().copy(
                locs = listOf(UserLocationUi()),

            ),
            onClose = {},
            onRetry = {},
            onEditClick = {},
            onDeleteClick = {},
            onChooseClick = {}
        )
    }
}

@Preview
@Composable
private fun PrevItem() {
    GarmetixTheme(ThemeMode.LIGHT) {
        // All flags are set to true so the selected check badge and the delete spinner can be seen
        // together.
        LocItemScreen(
            ui = UserLocationUi(),
            canDelete = true,

            isSelected = true,
            isDeleting = true,

            onEditClick = {},
            onDeleteClick = {},
            onChooseClick = {}
        )
    }
}
