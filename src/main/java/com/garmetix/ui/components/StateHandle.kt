/*
 * Shared composables for loading, error-with-retry and empty states that screens show in their
 * content area. Each one puts its content in a centered Column that takes the caller's modifier,
 * so the caller decides size and placement. Retry passes its callbacks straight to a RoundButton
 * and an optional back control and keeps no state of its own. Empty draws a tinted, bordered card
 * with an icon and a message. The previews render Retry and Empty inside GarmetixTheme.
 */
package com.garmetix.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * Centers a 60dp spinner with a 5dp stroke. The modifier has no default, so every caller must pass
 * one, and the Column only wraps the spinner unless that modifier fills space.
 */
@Composable
fun SimpleLoading(
    modifier: Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(60.dp),
            color = MaterialTheme.colorScheme.secondary,
            strokeWidth = 5.dp
        )
    }
}

/**
 * Same layout as SimpleLoading but with a larger 70dp spinner and a 6dp stroke.
 */
@Composable
fun GarmetixLoading(
    modifier: Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(70.dp),
            color = MaterialTheme.colorScheme.secondary,
            strokeWidth = 6.dp
        )
    }
}

@Composable
fun Retry(
    modifier: Modifier,
    error: String?,
    onRetry: () -> Unit,
    goBack: (() -> Unit)? = null
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // A null error falls back to the built-in message. Any non-null value is shown as is, so
        // an empty string gives a blank line above the button.
        Text(if (error == null) "عدم ارتباط با سرور" else error)
        Spacer(modifier = Modifier.height(8.dp))
        // A tap calls onRetry directly. Resetting state or starting a reload is up to the caller.
        RoundButton(
            text = "تلاش مجدد",
            iconRes = R.drawable.refresh,
            onClick = onRetry
        )
        // This 16dp gap is always added, even when no back control follows.
        Spacer(modifier = Modifier.height(16.dp))
        // The back control appears only when goBack is supplied, so callers opt in to it.
        if (goBack != null) {
            // clickable is the outermost modifier, so the tap area covers the whole bordered box,
            // including the 43dp by 11dp inner padding.
            Text(
                "بازگشت", modifier = Modifier
                    .clickable(onClick = { goBack() })
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.outline,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 43.dp, vertical = 11.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,

                )
        }
    }
}

@Composable
fun Empty(modifier: Modifier = Modifier, text: String = "موردی جهت نمایش یافت نشد") {
    // The gradient is built from theme colors at 15% alpha on each recomposition, so it follows
    // the current theme.
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.15f),
            MaterialTheme.colorScheme.outline.copy(alpha = 0.15f)
        )
    )

    // Order matters here. The caller's modifier comes first, then 8dp vertical padding outside the
    // card. Background and border share the 16dp rounded shape, and the last 8dp padding sits
    // inside the border.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .background(
                brush = gradientBrush,
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(8.dp)
    ) {
        // The icon is decorative, so it has no content description and the Text carries the
        // meaning.
        Icon(
            painter = painterResource(R.drawable.not_found),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFEDECF1, name = "LightTheme")
@Preview(showBackground = true, backgroundColor = 0xFF323234, name = "DarkTheme")
@Preview(name = "RTLTheme")
@Composable
private fun RetryPrev() {
    // goBack is passed, so this preview shows the optional back control, using the theme's default
    // mode.
    GarmetixTheme {
        Retry(
            Modifier.fillMaxSize().padding(8.dp),
            "Failed to connect",
            goBack = {},
            onRetry = {})
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFEDECF1, name = "LightTheme")
@Preview(showBackground = true, backgroundColor = 0xFF323234, name = "DarkTheme")
@Preview(name = "RTLTheme")
@Composable
private fun EmptyPrev() {
    // The theme is forced to ThemeMode.DARK, so all three Empty previews use dark colors whatever
    // their preview background.
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        Empty(Modifier)
    }
}
