/*
 * Plays a like-tap effect by animating a scale and a rotation value at the same time, each in its
 * own coroutine launched on the receiver scope. The scale dips, overshoots and settles at 1, while
 * the rotation tilts one way, then the other, and springs back to 0.
 */
package com.garmetix.ui.comment

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.animateLike(
    likeScale: Animatable<Float, AnimationVector1D>,
    likeRotation: Animatable<Float, AnimationVector1D>
) {
    // Each animateTo suspends until its animation ends, so these three scale steps run strictly in
    // order, and a new call on the same Animatable cancels one still running.
    launch {
        likeScale.animateTo(
            targetValue = 0.82f,
            animationSpec = tween(
                durationMillis = 80,
                easing = FastOutLinearInEasing
            )
        )

        // The low damping ratio makes the scale bounce around 1.18 before it settles there.
        likeScale.animateTo(
            targetValue = 1.18f,
            animationSpec = spring(
                dampingRatio = 0.42f,
                stiffness = 520f
            )
        )

        likeScale.animateTo(
            targetValue = 1f,
            animationSpec = spring(
                dampingRatio = 0.72f,
                stiffness = 320f
            )
        )
    }

    // This coroutine runs alongside the scale one, so neither sequence waits for the other.
    launch {
        likeRotation.animateTo(
            targetValue = -10f,
            animationSpec = tween(
                durationMillis = 70,
                easing = LinearOutSlowInEasing
            )
        )

        likeRotation.animateTo(
            targetValue = 8f,
            animationSpec = tween(
                durationMillis = 110,
                easing = FastOutSlowInEasing
            )
        )

        likeRotation.animateTo(
            targetValue = 0f,
            animationSpec = spring(
                dampingRatio = 0.8f,
                stiffness = 280f
            )
        )
    }
}
