/*
 * Shows a modal card asking the user to turn on notifications: a header bar with an icon, a title
 * and a close button, then a message and a continue button. Back press, a tap outside and the
 * close button all call only onDismiss. The continue button calls onDismiss and then
 * onRequestPermission. The caller decides whether the dialog stays shown and how the permission is
 * actually requested.
 */
package com.garmetix.ui.home.dialog

import androidx.compose.animation.animateContentSize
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.garmetix.R
import com.garmetix.ui.components.brush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

@Composable
fun NotifPermissionDialog(onDismiss: () -> Unit, onRequestPermission: () -> Unit) {
    // Turning off the platform default width lets the card span the screen. Back-press and
    // outside-tap dismissal keep their defaults, so both reach onDismiss.
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        // Padding comes before clip and border, so the 16dp acts as an outer margin and the
        // rounded outline sits inside it. verticalScroll keeps the content reachable on short
        // screens. animateContentSize smooths any change in height.
        Column(
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surface)
                .verticalScroll(rememberScrollState())
                .animateContentSize(),
        ) {
            // The header shares the brush(false) background with the continue button. That is why
            // every header element is tinted white.
            Row(
                modifier =
                    Modifier
                        .background(brush(false))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the icon as decorative, so screen readers skip
                // it.
                Icon(
                    painter = painterResource(R.drawable.alert),
                    null,
                    Modifier
                        .padding(vertical = 8.dp)
                        .size(40.dp),
                    Color.White,
                )
                // weight(1f) gives the title all width left over after the icon, the spacer and
                // the close button. End alignment places the title beside the close button.
                Column(
                    modifier = Modifier.weight(1f).padding(vertical = 12.dp),
                    horizontalAlignment = Alignment.End,
                ) {
                    Text(
                        "نیازمند دسترسی اعلان",
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                Spacer(Modifier.width(8.dp))
                // The close button only dismisses and never triggers the permission request. Its
                // translucent white circle keeps it visible against the header brush.
                IconButton(
                    onClick = onDismiss,
                    modifier =
                        Modifier.background(
                            Color.White.copy(alpha = .2f),
                            CircleShape,
                        ),
                ) {
                    Icon(
                        painterResource(R.drawable.ic_close),
                        null,
                        tint = Color.White,
                    )
                }
            }
            Column(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The message sits on the background color inside the surface-colored card, so it
                // reads as an inset block.
                Text(
                    "با فعال کردن اعلان\u200cها، از جدیدترین کسب\u200cوکارها، پیشنهادهای ویژه و رویدادهای اطراف خود مطلع شوید.",
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.colorScheme.background)
                        .padding(12.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(16.dp))
                // clip comes before clickable, so the touch ripple follows the rounded corners.
                Text(
                    "ادامه",
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .clickable {
                            // Both callbacks run in sequence on one click. The caller is told to
                            // remove the dialog before the permission request starts.
                            onDismiss()
                            onRequestPermission()
                        }.background(brush(false))
                        .padding(8.dp),
                    Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // Adds bottom space below the inner column's own 16dp padding.
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Renders the dialog in dark theme with no-op callbacks, so clicks in the preview do nothing.
 */
@Preview
@Composable
private fun Preview() {
    GarmetixTheme(ThemeMode.DARK) {
        NotifPermissionDialog({}, {})
    }
}
