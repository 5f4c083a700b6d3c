package com.garmetix.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

// Nothing to clean up when the effect leaves the composition.
@Composable
internal fun VideoDisposableEffect(key: Any?) {
    // A changed key disposes this effect and starts it again.
    DisposableEffect(key) {
        onDispose { }
    }
}
