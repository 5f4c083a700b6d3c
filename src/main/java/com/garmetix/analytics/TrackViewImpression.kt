package com.garmetix.analytics

import android.os.SystemClock
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView

/**
 * Measures how long the element stays at least half on screen and hands each such stretch to
 * [onImpression] in milliseconds, when it scrolls out of view or leaves composition.
 */
fun Modifier.trackViewImpression(
    trackableId: Int,
    onImpression: (Long) -> Unit,
): Modifier = composed {
    val currentOnImpression by rememberUpdatedState(onImpression)
    val view = LocalView.current
    // Start of the current visible stretch; 0 while the element is not in view.
    val visibleSince = remember(trackableId) { longArrayOf(0L) }

    fun endImpression() {
        val since = visibleSince[0]
        if (since > 0L) {
            visibleSince[0] = 0L
            currentOnImpression(SystemClock.elapsedRealtime() - since)
        }
    }

    DisposableEffect(trackableId) {
        onDispose { endImpression() }
    }

    onGloballyPositioned { coords ->
        val height = coords.size.height
        if (height <= 0) return@onGloballyPositioned
        val bounds = coords.boundsInWindow()
        val visible = (minOf(bounds.bottom, view.height.toFloat()) - maxOf(bounds.top, 0f)).coerceAtLeast(0f)
        if (visible / height >= 0.5f) {
            if (visibleSince[0] == 0L) visibleSince[0] = SystemClock.elapsedRealtime()
        } else {
            endImpression()
        }
    }
}
