/*
 * Plays a press animation on two Animatable values owned by the caller. It launches two coroutines
 * in the receiver scope, so the function returns at once while both animations keep running.
 * Within each coroutine, every animateTo suspends until its step ends, so the three steps run
 * strictly in order. Calling it again mid-run restarts each value from wherever it is, because
 * animateTo cancels any animation already running on that Animatable.
 */
package com.garmetix.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scale squash/overshoot and rotation wobble run side by side.
internal fun CoroutineScope.animateBookmarkButton(
    bookmarkScale: Animatable<Float, AnimationVector1D>,
    bookmarkRotation: Animatable<Float, AnimationVector1D>,
) {
    launch {
        // An 80 ms accelerating tween squashes the scale down to 0.82.
        bookmarkScale.animateTo(
            targetValue = 0.82f,
            animationSpec = tween(durationMillis = 80, easing = FastOutLinearInEasing),
        )
        // The damping ratio of 0.42 is well below 1, so the spring passes 1.18 and bounces before
        // it settles there.
        bookmarkScale.animateTo(
            targetValue = 1.18f,
            animationSpec = spring(
                dampingRatio = 0.42f,
                stiffness = 520f,
            ),
        )
        bookmarkScale.animateTo(
            targetValue = 1f,
            animationSpec = spring(
                dampingRatio = 0.72f,
                stiffness = 320f,
            ),
        )
    }

    launch {
        // Rotation first tips quickly to -10, then swings over to +8 in 110 ms.
        bookmarkRotation.animateTo(
            targetValue = -10f,
            animationSpec = tween(durationMillis = 70, easing = LinearOutSlowInEasing),
        )
        bookmarkRotation.animateTo(
            targetValue = 8f,
            animationSpec = tween(durationMillis = 110, easing = FastOutSlowInEasing),
        )
        // The spring with damping 0.8 brings the rotation back to 0 with only a slight bounce.
        bookmarkRotation.animateTo(
            targetValue = 0f,
            animationSpec = spring(
                dampingRatio = 0.8f,
                stiffness = 280f,
            ),
        )
    }
}
