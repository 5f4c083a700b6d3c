/*
 * Shows a full-width modal dialog where the user picks one of three theme modes: dark, system
 * default or light. The dialog keeps no state of its own. The tile for the `theme` argument is
 * highlighted, and tapping a tile only reports its mode through `onThemeChange`. The highlight
 * moves only when the caller recomposes with the new mode, and the dialog stays open until the
 * caller stops showing it. The close button, a back press and a tap outside all go through
 * `onDismiss`. A private preview renders the dialog inside the app theme with light selected.
 */
package com.garmetix.ui.user.profile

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.garmetix.R
import com.garmetix.ui.components.brush
import com.garmetix.ui.components.disableBrush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * `theme` may be null, and then it equals none of the three modes, so every tile is drawn with
 * `disableBrush()` and none looks selected.
 */
@Composable
fun ThemeDialog(
    onDismiss: () -> Unit,
    theme: ThemeMode?,
    onThemeChange: (ThemeMode) -> Unit
) {
    // Turning off `usePlatformDefaultWidth` lets the content span the window width, so the 16dp
    // outer padding below becomes the only side margin. `onDismissRequest` is what Compose calls
    // for a back press or an outside tap.
    Dialog(
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
        onDismissRequest = onDismiss
    ) {
        // Modifier order matters here. The first padding sits outside the card and acts as a
        // margin. Clip and border use the same 16dp shape, so the surface background is cut to the
        // drawn outline. The last padding insets the content inside that outline.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant,
                    shape = RoundedCornerShape(16.dp)
                )
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp)

        ) {
            // `Arrangement.End` packs the title and the close button together at the end of the
            // row, instead of pushing them to opposite edges.
            Row(
                modifier = Modifier.Companion.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Companion.CenterVertically,
            ) {
                Text(
                    text = "تم برنامه",
                    style = MaterialTheme.typography.titleMedium,
                )
                // The close button reuses `onDismiss`, so closing it this way behaves the same as
                // an outside tap or a back press.
                IconButton(onClick = onDismiss) {
                    Icon(
                        Icons.Default.Close,
                        null
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Weights 1, 1.2 and 1 add up to 3.2, so each outer tile gets about 1/3.2 ≈ 31% of the
            // row and the middle tile about 1.2/3.2 ≈ 37.5%. This gives its longer label more
            // room.
            Row(
                modifier = Modifier.Companion.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Companion.Top,
            ) {

                // Clip comes before `clickable`, so the touch feedback stays inside the rounded
                // corners. The selected check only compares `theme` with `DARK`, and the other two
                // tiles repeat the same pattern with their own mode.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { onThemeChange(ThemeMode.DARK) }
                        .background(
                            if (theme == ThemeMode.DARK) brush()
                            else disableBrush()
                        )
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outline,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Companion.CenterHorizontally,
                ) {
                    // The icon and label are tinted white whether or not the tile is selected, so
                    // they must read against both `brush()` and `disableBrush()`.
                    Icon(
                        painter = painterResource(R.drawable.dark_mode),
                        contentDescription = null,
                        modifier = Modifier.Companion.size(30.dp),
                        tint = Color.Companion.White
                    )
                    Spacer(modifier = Modifier.Companion.height(4.dp))
                    Text(
                        text = "تاریک",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.Companion.White
                    )
                }
                // The horizontal padding comes before the clip and border, so it stays outside the
                // rounded tile. It acts as an 8dp gap on each side, separating this tile from its
                // neighbours.
                Column(
                    modifier = Modifier
                        .weight(1.2f)
                        .padding(horizontal = 8.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { onThemeChange(ThemeMode.SYSTEM) }
                        .background(
                            if (theme == ThemeMode.SYSTEM) brush()
                            else disableBrush()
                        )
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outline,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Companion.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.system_mode),
                        contentDescription = null,
                        modifier = Modifier.Companion.size(30.dp),
                        tint = Color.Companion.White
                    )
                    Spacer(modifier = Modifier.Companion.height(4.dp))
                    Text(
                        text = "پیشفرض سیستم",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.Companion.White
                    )
                }
                // This is the light tile, and it mirrors the dark tile. It has the same weight,
                // clip, border and padding order, and it tests `theme` against `LIGHT`.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { onThemeChange(ThemeMode.LIGHT) }
                        .background(
                            if (theme == ThemeMode.LIGHT) brush()
                            else disableBrush()
                        )
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outline,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Companion.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.light_mode),
                        contentDescription = null,
                        modifier = Modifier.Companion.size(30.dp),
                        tint = Color.Companion.White
                    )
                    Spacer(modifier = Modifier.Companion.height(4.dp))
                    Text(
                        text = "روشن",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.Companion.White
                    )
                }
            }
        }
    }
}

/**
 * The preview passes no-op callbacks, so tapping a tile in it never changes the highlight. `LIGHT`
 * stays selected because `theme` is fixed.
 */
@Preview
@Composable
private fun Preview() {
    GarmetixTheme(
        themeMode = ThemeMode.LIGHT
    ) {
        ThemeDialog(
            onDismiss = {},
            theme = ThemeMode.LIGHT,
            onThemeChange = {}
        )
    }
}
