/*
 * Draws the close drawable as a Material 3 icon tinted with the theme's onSurface colour, and
 * gives it no content description for accessibility.
 */
package com.garmetix.ui.business.panel.gallery

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmetix.R

@Composable
fun BusPanelGalleryCloseIcon() {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurface
    )
}
