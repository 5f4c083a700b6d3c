/*
 * Squashes and then bounces the like icon's scale in three steps that run one after another,
 * ending at a resting value of 1.
 */
package com.garmetix.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

internal suspend fun animateLikeScale(likeScale: Animatable<Float, AnimationVector1D>) {
    // A quick 80 ms dip to 0.82 that speeds up toward its end.
    likeScale.animateTo(
        targetValue = 0.82f,
        animationSpec = tween(
            durationMillis = 80,
            easing = FastOutLinearInEasing
        )
    )
    // The low damping ratio of 0.42 lets the spring bounce around 1.18 before it settles there.
    likeScale.animateTo(
        targetValue = 1.18f,
        animationSpec = spring(
            dampingRatio = 0.42f,
            stiffness = 520f
        )
    )
    // A more damped spring brings the scale back to 1.
    likeScale.animateTo(
        targetValue = 1f,
        animationSpec = spring(
            dampingRatio = 0.72f,
            stiffness = 320f
        )
    )
}
