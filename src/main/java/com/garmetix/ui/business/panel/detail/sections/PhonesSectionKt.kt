/*
 * Holds a reusable composable that draws the delete drawable tinted with the theme's error color,
 * with no accessibility description.
 */
package com.garmetix.ui.business.panel.detail.sections

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.garmetix.R

/**
 * As a lambda value, it can be passed directly into any composable icon slot.
 */
internal val deleteIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.delete),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.error
    )
}
