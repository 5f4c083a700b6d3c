/*
 * Runs the same two-track press animation as the bookmark button, with the same numbers, on the
 * scale and rotation Animatables passed in. The two launch blocks run at the same time in the
 * receiver scope. Within each block the steps run in order, since each animateTo suspends until it
 * finishes. The scale goes 1 → 0.82 → 1.18 → 1 and the rotation goes -10 → 8 → 0.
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
internal fun CoroutineScope.animateLikeButton(
    likeScale: Animatable<Float, AnimationVector1D>,
    likeRotation: Animatable<Float, AnimationVector1D>,
) {
    // A fresh animateTo on the same Animatable cancels this chain midway, for example when the
    // button is tapped again.
    launch {
        likeScale.animateTo(
            targetValue = 0.82f,
            animationSpec = tween(durationMillis = 80, easing = FastOutLinearInEasing),
        )
        likeScale.animateTo(
            targetValue = 1.18f,
            animationSpec = spring(
                dampingRatio = 0.42f,
                stiffness = 520f,
            ),
        )
        // A damping of 0.72 lets the scale dip a little past 1 before it rests there.
        likeScale.animateTo(
            targetValue = 1f,
            animationSpec = spring(
                dampingRatio = 0.72f,
                stiffness = 320f,
            ),
        )
    }

    launch {
        likeRotation.animateTo(targetValue = -10f, animationSpec = tween(durationMillis = 70, easing = LinearOutSlowInEasing))
        likeRotation.animateTo(targetValue = 8f, animationSpec = tween(durationMillis = 110, easing = FastOutSlowInEasing))
        // The final spring starts from the +8 tilt, so the button visibly swings back through its
        // resting angle.
        likeRotation.animateTo(
            targetValue = 0f,
            animationSpec = spring(
                dampingRatio = 0.8f,
                stiffness = 280f,
            ),
        )
    }
}
