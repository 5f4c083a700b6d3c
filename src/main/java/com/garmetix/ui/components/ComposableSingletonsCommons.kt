/*
 * Holds three shared icon lambdas for the report, share and comment actions. Each draws a drawable
 * resource at 23 dp with no content description and a theme tint.
 */
@file:Suppress("NOTHING_TO_INLINE", "ObjectPropertyName", "RemoveRedundantQualifierName", "DEPRECATION")

package com.garmetix.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetix.R

internal object ComposableSingletonsCommonsKt {
    /**
     * The report icon uses the onSurfaceVariant tint, while the share and comment icons both use
     * onSurface.
     */
    val reportIconLambda: @Composable () -> Unit = @Composable {
        // Because the content description is null, accessibility services get no text from the
        // icon itself, so any spoken label has to come from the control around it.
        Icon(painterResource(R.drawable.report), null, Modifier.size(23.dp), MaterialTheme.colorScheme.onSurfaceVariant)
    }
    val shareIconLambda: @Composable () -> Unit = @Composable {
        Icon(painterResource(R.drawable.share_png), null, Modifier.size(23.dp), MaterialTheme.colorScheme.onSurface)
    }
    val commentIconLambda: @Composable () -> Unit = @Composable {
        Icon(painterResource(R.drawable.commentt), null, Modifier.size(23.dp), MaterialTheme.colorScheme.onSurface)
    }
}
