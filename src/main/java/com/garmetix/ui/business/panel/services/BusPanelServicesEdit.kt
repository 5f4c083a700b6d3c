/*
 * Draws one service entry for a business panel, with an edit mode and a read-only mode, plus a
 * dialog for picking how long the service takes. BusPanelAddServiceItem draws everything from the
 * ServiceItemUi it is given and sends each change out through its callbacks, so the switch, price
 * and time only change on screen when the caller passes an updated itemUi back in. Its only local
 * state is whether the time dialog is open. Tapping the time box opens PickTimeDialog; a picked
 * value, which may be null, goes to onTimeChange and the dialog closes. The two previews wrap
 * these composables in the dark theme.
 */
package com.garmetix.ui.business.panel.services

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.ui.components.CompactTextField
import com.garmetix.ui.components.brush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.utils.formatPriceToman

@Composable
fun BusPanelAddServiceItem(
    itemUi: ServiceItemUi,
    inEdit: Boolean,
    onActiveChange: (Boolean) -> Unit,
    onTimeChange: (Int?) -> Unit,
    onPriceChange: (Int?) -> Unit
) {

    // Kept with remember, so each item has its own open-or-closed flag that lasts across
    // recompositions; it is set true only by tapping the time box. The dialog is part of this
    // composition only while the flag is true.
    val showTimePicker = remember { mutableStateOf(false) }
    if (showTimePicker.value) {
        // Both callbacks set the flag back to false, so dismissing and picking both close the
        // dialog. When a time is picked, the value is passed to the caller first and the dialog is
        // hidden after that.
        PickTimeDialog(
            serviceTitle = itemUi.title,
            onClose = {showTimePicker.value = false},
            onTimeChange = {
                onTimeChange(it)
                showTimePicker.value = false
            },
        )
    }

    // The first padding makes an outer margin outside the gradient and border, and the last
    // padding insets the content inside them. animateContentSize sits between the two, so the
    // card's height animates when the price and time rows appear or disappear as isActive or
    // inEdit changes.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        MaterialTheme.colorScheme.surface,
                        MaterialTheme.colorScheme.outline,
                    )
                ), shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 2.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = RoundedCornerShape(16.dp)
            )
            .animateContentSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The switch appears only in edit mode. Its checked value comes from itemUi.isActive
            // and the change is handed straight to onActiveChange, so the switch only moves once
            // the caller updates the item.
            if (inEdit) {
                Switch(
                    checked = itemUi.isActive,
                    onCheckedChange = onActiveChange,
                    modifier = Modifier.padding(start = 8.dp),
                    colors = SwitchDefaults.colors(
                        checkedTrackColor = MaterialTheme.colorScheme.primaryContainer,
                        uncheckedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                        uncheckedBorderColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }
            // This weighted spacer takes all free width and pushes the title and icon to the far
            // end of the row, whether or not the switch is shown.
            Spacer(Modifier.weight(1f))
            Text(
                itemUi.title,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.width(8.dp))
            // Coil loads itemUi.icon, and the services drawable is used both while loading and on
            // error. The white tint draws any loaded image as a single-colour shape on the brush()
            // background. Because padding comes after size, the 40dp box leaves a 24dp area for
            // the image.
            AsyncImage(
                model = itemUi.icon,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(40.dp)
                    .background(brush())
                    .padding(8.dp),
                placeholder = painterResource(R.drawable.services),
                error = painterResource(R.drawable.services),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        // Inactive items show only the header row, in both modes; the price and time rows below
        // appear only when isActive is true.
        if (itemUi.isActive) {
            if (inEdit) {
                Spacer(Modifier.height(12.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(bottom = 12.dp)
                ) {
                    // The price group has weight 1.2 and the time group has weight 1, so the price
                    // side gets about 55% of the width left after the 8dp spacer between them.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.weight(1.2f)
                    ) {
                        Text(
                            "تومان",
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.width(4.dp))
                        // The field always shows itemUi.price, not what was typed. Clearing it
                        // sends null. Text that parses as an Int is sent as a number. Any other
                        // text, for example "12a" or "3000000000" (too big for Int), is dropped
                        // with no callback, so the field keeps showing the last accepted price.
                        CompactTextField(
                            modifier = Modifier
                                .height(40.dp)
                                .weight(1f),
                            value = itemUi.price?.toString() ?: "",
                            onValueChange = {
                                if (it.isEmpty()) onPriceChange(null)
                                else it.toIntOrNull()?.let(onPriceChange)
                            },
                            hint = "_",
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            "قیمت:",
                            style = MaterialTheme.typography.labelMedium
                        )
                        Icon(
                            painter = painterResource(R.drawable.price),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp)
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            "دقیقه",
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.width(4.dp))
                        // The time is not typed in. This box only shows the current value, and a
                        // tap on it opens PickTimeDialog through showTimePicker.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(16.dp))
                                .weight(1f)
                                .height(40.dp)
                                .background(
                                    MaterialTheme.colorScheme.outline,
                                    RoundedCornerShape(16.dp)
                                )
                                .border(
                                    1.dp,
                                    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
                                    RoundedCornerShape(16.dp)
                                )
                                .clickable { showTimePicker.value = true },
                            contentAlignment = Alignment.Center
                        ) {
                            // A null time becomes "", which ifEmpty turns into "_". A value such
                            // as 45 shows as "45".
                            Text(
                                text = (itemUi.timeInMinute ?: "").toString().ifEmpty { "_" },
                                style = MaterialTheme.typography.titleSmall,
                                textAlign = TextAlign.Center
                            )
                        }
                        Spacer(Modifier.width(4.dp))
                        Text(
                            "زمان:",
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.width(2.dp))
                        Icon(
                            painter = painterResource(R.drawable.time),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp)
                        )
                    }
                }
            } else {
                // Read-only summary. It is aligned to the end, and the 45dp end padding keeps it
                // clear of the icon column above. It is empty when both price and time are null.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 45.dp)
                ) {
                    if (itemUi.price != null) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // formatPriceToman turns the raw price into display text, and the
                            // currency word is added after it.
                            Text(
                                formatPriceToman(itemUi.price) + " تومان",
                                style = MaterialTheme.typography.titleSmall
                            )
                            Spacer(Modifier.width(4.dp))
                            Icon(
                                painter = painterResource(R.drawable.price),
                                contentDescription = null,
                                modifier = Modifier.size(15.dp),
                                tint = MaterialTheme.colorScheme.secondary
                            )
                        }
                    }
                    // The divider appears only when both the price and the time are shown, so a
                    // lone value has no stray separator.
                    if (itemUi.timeInMinute != null && itemUi.price != null) {
                        Text(
                            "|",
                            modifier = Modifier.padding(horizontal = 12.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    if (itemUi.timeInMinute != null) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                "${itemUi.timeInMinute} دقیقه",
                                style = MaterialTheme.typography.titleSmall
                            )
                            Spacer(Modifier.width(4.dp))
                            Icon(
                                painter = painterResource(R.drawable.time),
                                contentDescription = null,
                                modifier = Modifier.size(15.dp),
                                tint = MaterialTheme.colorScheme.primaryContainer
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun PickTimeDialog(
    serviceTitle: String,
    onClose: () -> Unit,
    onTimeChange: (Int?) -> Unit,
) {
    // Each entry pairs a Persian label with a number of minutes. The entry with null stands for no
    // set time, and picking it sends null to onTimeChange. The list is split into rows of three by
    // position, and within each group of three the minutes go down from first to last, for example
    // 180, 150, 120.
    val time = listOf(
        "۳۰ دقیقه" to 30,
        "۱۵ دقیقه" to 15,
        "بدون زمان" to null,
        "۹۰ دقیقه" to 90,
        "۶۰ دقیقه" to 60,
        "۴۵ دقیقه" to 45,
        "۳ ساعت" to 180,
        "۲.۵ ساعت" to 150,
        "۲ ساعت" to 120,
        "۶ ساعت" to 360,
        "۵ ساعت" to 300,
        "۴ ساعت" to 240,
        "۹ ساعت" to 540,
        "۸ ساعت" to 480,
        "۷ ساعت" to 420,
    )
    // Turning off usePlatformDefaultWidth lets fillMaxWidth below span the screen width minus the
    // 8dp margin, in place of the platform's narrower default dialog width. A tap outside or the
    // back action calls onClose.
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .background(
                    MaterialTheme.colorScheme.surface,
                    RoundedCornerShape(16.dp)
                )
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outlineVariant,
                    RoundedCornerShape(16.dp)
                )
                .padding(8.dp)
                .clip(RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The end-aligned header puts the title, which includes serviceTitle, next to the
            // close button. The button calls the same onClose as dismissing the dialog.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(
                    "زمان انجام کار برای $serviceTitle",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium
                )
                IconButton(
                    onClick = onClose,
                ){
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // chunked(3) turns the 15 entries into 5 rows of 3. If the list length were not a
            // multiple of three, the last row would have fewer cells, and each would be wider
            // because every cell has weight 1.
            val rows = time.chunked(3)
            rows.forEach { row ->
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The 4dp padding comes before clickable, so that outer gap does not respond
                    // to taps; only the framed cell does. A tap sends the entry's minutes, or
                    // null, straight to onTimeChange, and the dialog closes only if the caller
                    // hides it.
                    row.forEach { item ->
                        Text(
                            item.first,
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(16.dp))
                                .padding(4.dp)
                                .clickable { onTimeChange(item.second) }
                                .background(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            MaterialTheme.colorScheme.outline.copy(alpha = 0.6f),
                                            MaterialTheme.colorScheme.surface
                                        )
                                    ), shape = RoundedCornerShape(16.dp)
                                )
                                .border(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.outline,
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .padding(vertical = 12.dp),
                            color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.titleSmall,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            Spacer(Modifier.height(16.dp))
        }
    }
}

@Preview(name = "BusPanelAddServiceItem Containers", group = "BusPanelServices")
@Composable
private fun PrevBusPanelAddServiceItem() {
    GarmetixTheme(ThemeMode.DARK) {
        BusPanelAddServiceItem(
            itemUi = TODO(),
            inEdit = TODO(),
            onActiveChange = TODO(),
            onTimeChange = TODO(),
            onPriceChange = TODO()
        )
    }
}

@Preview(name = "PickTime Dialog", group = "BusPanelServices")
@Composable
private fun PrevPickTimeDialog() {
    // Shows the dialog in the dark theme with a sample service title. The callbacks do nothing, so
    // picking a cell or closing has no effect in the preview.
    GarmetixTheme(ThemeMode.DARK) {
        PickTimeDialog(
            "شوی ال ای دی",
            onClose = {},
            onTimeChange = {}
        )
    }
}
