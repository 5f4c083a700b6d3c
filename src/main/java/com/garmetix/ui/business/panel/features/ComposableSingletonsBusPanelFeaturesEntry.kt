/*
 * Holds one composable lambda that draws the close drawable as an icon, tinted with the theme's
 * onSurface color and without a content description.
 */
package com.garmetix.ui.business.panel.features

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmetix.R

internal val `lambda-2108423775`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurface,
    )
}
