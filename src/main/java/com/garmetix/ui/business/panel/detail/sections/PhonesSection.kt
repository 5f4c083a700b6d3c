/*
 * Renders a detail panel's phone-number section from a UiState, switching between an editable list
 * and a read-only list based on ui.isPhonesEditing. In edit mode, each entry gets a remove button
 * and a text field, followed by a chip that asks the caller to append a row. Every change leaves
 * through the three callbacks, so the section keeps no state of its own and shows only the
 * ui.phones the caller passes back. A private label helper and a dark-theme preview round it out.
 */
package com.garmetix.ui.business.panel.detail.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.ui.business.panel.detail.PhoneUi
import com.garmetix.ui.business.panel.detail.UiState
import com.garmetix.ui.components.CustomTextField
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * Edits are reported by list position, but removal is reported by the number text, so the caller
 * must map that string back to an entry in ui.phones.
 */
@Composable
fun PhonesSection(
    ui: UiState,
    onAddNewPhone: () -> Unit,
    onPhoneChange: (index: Int, newPhone: String) -> Unit,
    onPhoneRemove: (phone: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // End alignment pushes the label, rows and chips to the end edge, and spacedBy puts a 4dp gap
    // between every child, including the spacers.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.End,
    ) {
        Spacer(Modifier.height(12.dp))
        Label("شماره‌های تماس:")
        if (ui.isPhonesEditing) {
            // The index given to onPhoneChange is the entry's position in ui.phones during this
            // composition, so it stays valid only while the caller keeps the list order unchanged
            // between recomposition and the edit.
            ui.phones.forEachIndexed { index, phoneUi ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The click sends the entry's current number, which is whatever the field last
                    // showed, not a fixed id.
                    IconButton(
                        onClick = { onPhoneRemove(phoneUi.number) },
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colorScheme.surface,
                                shape = CircleShape,
                            )
                            .border(
                                1.dp,
                                MaterialTheme.colorScheme.outline,
                                CircleShape,
                            ),
                    ) {
                        // A null contentDescription leaves the icon without a spoken label.
                        Icon(
                            painter = painterResource(com.garmetix.R.drawable.minimize),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                    }

                    Spacer(Modifier.width(8.dp))

                    // The field is controlled, so a typed character appears only after the caller
                    // updates ui.phones through onPhoneChange and this section recomposes.
                    // weight(1f) gives it all the row width left after the button and the 8dp
                    // spacer.
                    CustomTextField(
                        modifier = Modifier.weight(1f),
                        value = phoneUi.number,
                        onValueChange = {
                            onPhoneChange(index, it)
                        },
                        placeholderText = "09123456789",
                    )
                }
            }
            // ---------- Add new Phone ----------
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .background(
                        MaterialTheme.colorScheme.surfaceVariant,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .clickable(onClick = onAddNewPhone)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // clickable comes before padding in the chip's modifier chain, so the 16dp by 8dp
                // padding is part of the touch area inside the rounded background.
                Text(
                    "افزودن شماره جدید",
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.width(8.dp))
                Icon(
                    painterResource(com.garmetix.R.drawable.add),
                    null,
                )
            }
        } else {
            // Read-only mode shows each number as an outlined pill with a call icon, and the pills
            // take no clicks. An empty ui.phones shows nothing under the label.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // The outer 4dp vertical padding sits outside the background and separates the
                // pills. The inner 12dp by 6dp padding sits inside the border around the text and
                // icon.
                ui.phones.forEach { phone ->
                    Row(
                        modifier = Modifier
                            .padding(vertical = 4.dp)
                            .background(
                                color = MaterialTheme.colorScheme.surfaceVariant,
                                shape = RoundedCornerShape(16.dp),
                            )
                            .border(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.outline,
                                shape = RoundedCornerShape(16.dp),
                            )
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = phone.number,
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.titleMedium,
                        )

                        Spacer(Modifier.width(6.dp))

                        Icon(
                            painter = painterResource(com.garmetix.R.drawable.call),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            }
        }
        // Adds bottom space after the section's last child, on top of the column's 4dp spacing.
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Shared heading style, using titleMedium with the onSurfaceVariant color.
 */
@Composable
private fun Label(text: String) =
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
    )

/**
 * Previews the section in night mode under the dark theme.
 */
@androidx.compose.ui.tooling.preview.Preview(uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview_PhonesSection() {
    GarmetixTheme(ThemeMode.DARK) {
        // The one-element list gives the preview a single number, and the boolean flags among the
        // positional UiState arguments choose which mode it shows.
        PhonesSection(ui = UiState(
            0, false, null, "", "", -1, "", emptyList(), emptyList(), 0, null, "",
            listOf(
                PhoneUi(number = "02112345678")
            ),
            null, null, null, null,
            listOf(BusCatItem(0, "", "", emptyList(), emptyList())),
            false, false, false, false,
            Pair(false, null), Pair(false, null), Pair(false, null), Pair(false, null),
        ),
            onAddNewPhone = {},
            onPhoneChange = { _, _ -> },
            onPhoneRemove = {})
    }
}
