package com.garmetix.main

import androidx.compose.runtime.Composable

/**
 * Holds one shared row whose update and dismiss callbacks do nothing.
 */
internal object `ComposableSingletons$MainActivityKt` {
    // Internal visibility gives the JVM getter its "$app" module suffix.
    internal val `lambda$1998113003`: @Composable (() -> Unit) = {
        SoftUpdateRow(
            onUpdateClick = {},
            onDismiss = {},
        )
    }
}
