/*
 * Shows a full-width modal dialog for adding or editing a saved location, with a map picker, a
 * name field, a notification switch, an optional error line and a submit button. The dialog keeps
 * no location state of its own. Every shown value comes from `item`, and every edit goes back out
 * through a callback, so the caller must pass in an updated `item` before a change appears on
 * screen. Confirming a point on the map builds a complete `UserLocation` that carries over the
 * item's current name, id and notification flag. An `item.id` of 0 marks a new entry, which
 * changes the map's start point, its zoom and the button label.
 */
package com.garmetix.ui.home.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.garmetix.R
import com.garmetix.domain.model.UserLocation
import com.garmetix.ui.components.ChooseLocScreen
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.home.UserLocationUi
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.utils.isValidLatLon

import org.maplibre.android.geometry.LatLng

/**
 * Stateless dialog driven entirely by the caller: `isSending` and `isSendingFailMsg` come from
 * outside, and `onSend` only signals the request without passing any data.
 */
@Composable
fun ModifyLocDialog(
    item: UserLocationUi,
    onClose: () -> Unit,
    onLocChange: (UserLocation) -> Unit,
    onSavedNameChange: (String) -> Unit,
    onNotifActiveChange: (Boolean) -> Unit,
    onSend: () -> Unit,
    isSending: Boolean,
    isSendingFailMsg: String?
) {
    // Turning off the platform default width lets the dialog span the screen, with the column's
    // outer 16dp padding acting as the margin. Dismissing from outside calls the same `onClose` as
    // the close icon.
    Dialog(
        onDismissRequest = { onClose() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Modifier order matters here. The first padding sits outside the border as margin, `clip`
        // comes before `background` so the fill gets rounded corners, the second padding insets
        // the content inside the border, and scrolling applies to the padded content.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The end arrangement pushes the title and close icon to the row's end side.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "انتخاب محله از روی نقشه", style = MaterialTheme.typography.titleMedium)
                IconButton(onClick = { onClose() }) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            }

            // Keyed on `item.id`, so the start position is recomputed only when a different item
            // is shown, not each time `lat`/`lng` change while picking. For id 0 the fixed
            // fallback coordinate is used whatever `item.lat`/`item.lng` hold.
            val defaultCameraPosition = remember(item.id) {
                if (item.id == 0) LatLng(35.760, 51.370) else LatLng(item.lat, item.lng)
            }

            // New entries open at zoom 11.0 and existing ones at 12.5. On confirm, only the
            // position and region fields are replaced. For example, an item with id 5 and
            // `notifActive` true yields a `UserLocation` with the new lat, lng and region but
            // still id 5, the same `savedName` and `notifActive` true.
            ChooseLocScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surface)
                    .border(1.dp, color = MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp)),
                initPos = defaultCameraPosition,
                initRegion = item.regionName,
                initZoom = if (item.id == 0) 11.0 else 12.5,
                viewOnly = false,
                onLocationConfirmed = { lat, lng, regionName, regionId ->
                    onLocChange(
                        UserLocation(
                            lat = lat,
                            lng = lng,
                            regionId = regionId,
                            savedName = item.savedName,
                            regionName = regionName,
                            id = item.id,
                            notifActive = item.notifActive
                        )
                    )
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "عنوان آدرس",
                modifier = Modifier.align(Alignment.End),
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Controlled field: it displays `item.savedName`, so typed text only sticks once the
            // caller feeds the new name back. `ImeAction.Done` sets the keyboard key but has no
            // action handler attached.
            OutlinedTextField(
                value = item.savedName,
                onValueChange = { onSavedNameChange(it) },
                singleLine = true,
                placeholder = { Text("درج عنوان") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                   "دریافت اعلان‌های مهم این محله",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelMedium
                )
                // Also controlled by `item.notifActive`. `Modifier.scale` shrinks only the
                // drawing, so the switch still takes its full-size layout space in the row.
                Switch(
                    checked = item.notifActive,
                    onCheckedChange = { onNotifActiveChange(it) },
                    modifier = Modifier.scale(0.75f),
                    colors = SwitchDefaults.colors(
                        uncheckedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        uncheckedBorderColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // `isNullOrEmpty` hides both the error text and its 24dp spacer for either null or an
            // empty string.
            if (!isSendingFailMsg.isNullOrEmpty()) {
                Text(
                    isSendingFailMsg,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Enabled only when `isValidLatLon` accepts the coordinates and the name has at least
            // one character; a name made only of spaces still passes `isNotEmpty`.
            val buttonEnabled = isValidLatLon(item.lat, item.lng) && item.savedName.isNotEmpty()
            // The label follows the same id-0 rule as the map setup. Whether the button shows its
            // loading state is passed straight through from `isSending`.
            RoundButton(
                modifier = Modifier.fillMaxWidth(),
                text = if (item.id == 0) "افزودن آدرس" else "ذخیره تغییرات",
                iconRes = R.drawable.check,
                enabled = buttonEnabled,
                isLoading = isSending,
                onClick = { onSend() }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Renders a default `UserLocationUi` in the light theme. All callbacks do nothing, so the
    // controls in the preview never change.
    GarmetixTheme(ThemeMode.LIGHT) {
        ModifyLocDialog(
            item = UserLocationUi(),
            onClose = {},
            onLocChange = {},
            onSavedNameChange = {},
            onNotifActiveChange = {},
            onSend = {},
            isSending = false,
            isSendingFailMsg = null
        )
    }
}
