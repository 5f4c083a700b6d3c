/*
 * Shows a blocking start screen: the app logo centred on the background colour, with a dialog over
 * it chosen from the two flags. SplashScreen picks MaintenanceDialog or ForceUpdateDialog, and
 * each one only fills the private SplashDialog frame with an icon, a title, button text and
 * callbacks. The caller's onClose is the dismiss callback in both cases, and for maintenance it is
 * also the button's action. The update button instead runs startUpdate with the given url. When
 * neither flag is set, only the logo is drawn.
 */
package com.garmetix.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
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
import com.garmetix.utils.startUpdate

/**
 * Start destination when the app cannot be used: the server is in maintenance, or this version
 * must be updated. Maintenance wins when both flags are set. Closing either dialog ends the task.
 */
@Composable
fun SplashScreen(
    onClose: () -> Unit,
    isMaintenance: Boolean,
    isForceUpdate: Boolean,
    title: String,
    message: String,
    url: String,
) {
    // Read here, during composition, because the update click lambda runs outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        // The dialog is a child of the Box, but Dialog opens its own window, so it draws over the
        // logo instead of being laid out with it.
        if (isMaintenance) {
            MaintenanceDialog(title, message, onClose)
        } else if (isForceUpdate) {
            // The url is the market address from config.json; an empty one falls back to the store.
            ForceUpdateDialog(
                message = message,
                onUpdate = { startUpdate(context, url) },
                onDismiss = onClose
            )
        }
    }
}

/**
 * Takes its title and message from the caller. The button and a back press or outside tap both
 * call onClose, so every way out of the dialog leads to the same result.
 */
@Composable
fun MaintenanceDialog(title: String, message: String, onClose: () -> Unit) {
    SplashDialog(
        icon = R.drawable.maintenance,
        title = title,
        message = message,
        actionText = "بستن",
        onAction = onClose,
        onDismiss = onClose
    )
}

/**
 * The title is fixed here and only the message comes from the caller. Unlike maintenance, the
 * button and a dismissal run different callbacks, so tapping the button does not call onDismiss.
 */
@Composable
fun ForceUpdateDialog(message: String, onUpdate: () -> Unit, onDismiss: () -> Unit) {
    SplashDialog(
        icon = R.drawable.download,
        title = "به\u200cروزرسانی اجباری",
        message = message,
        actionText = "به\u200cروزرسانی",
        onAction = onUpdate,
        onDismiss = onDismiss
    )
}

/**
 * The frame both dialogs share: a gradient header with the icon and title, the message, and one
 * action. Back or a tap outside calls onDismiss.
 */
@Composable
private fun SplashDialog(
    icon: Int,
    title: String,
    message: String,
    actionText: String,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
) {
    // usePlatformDefaultWidth = false lets the card take the full window width minus the 16 dp
    // padding below, instead of the platform's narrower default dialog width.
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        // Modifier order matters here. Padding comes before clip and border, so the margin stays
        // outside the rounded card. verticalScroll comes last, so a long message scrolls inside
        // the card's shape.
        Column(
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surface)
                .verticalScroll(rememberScrollState()),
        ) {
            // The header uses the same brush(false) as the action button below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(brush(false))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tinted white so the icon stays readable on the header brush, whatever colours
                // the drawable has.
                Icon(
                    painter = painterResource(icon),
                    null,
                    Modifier
                        .padding(vertical = 8.dp)
                        .size(40.dp),
                    Color.White,
                )
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the title the space left after the icon and spacer, so a long
                // title wraps instead of widening the row.
                Text(
                    title,
                    Modifier.weight(1f),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            Column(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The message sits in its own rounded panel in the background colour, set against
                // the card's surface colour.
                Text(
                    message,
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.colorScheme.background)
                        .padding(12.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(16.dp))
                // clickable comes after clip, so the touch area and press ripple follow the
                // rounded corners.
                Text(
                    actionText,
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { onAction() }
                        .background(brush(false))
                        .padding(8.dp),
                    Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // Leaves a gap below the button, inside the scrolling card.
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Uses the dark theme with only the force-update flag set, so it renders the update dialog over
 * the logo. Its callbacks and empty url are only reached if the button is pressed.
 */
@Preview
@Composable
private fun Preview() {
    GarmetixTheme(ThemeMode.DARK) {
        SplashScreen({}, isMaintenance = false, isForceUpdate = true, title = "", message = "واقعا دیگه باید آپدیت کنید.", url = "")
    }
}
