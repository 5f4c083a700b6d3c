/*
 * Holds one shared composable lambda that renders BusinessDialogScreen with no arguments, so every
 * caller reuses the same instance.
 */
@file:Suppress("NOTHING_TO_INLINE", "ObjectPropertyName", "RemoveRedundantQualifierName", "DEPRECATION")

package com.garmetix.ui.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBusinessDialogScreenKt {
    val businessDialogScreenLambda: @Composable () -> Unit = @Composable {
        BusinessDialogScreen()
    }
}
