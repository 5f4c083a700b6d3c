/*
 * Tilts the like icon in three suspending steps that run one after another: a quick turn one way,
 * a swing past upright the other way, then a spring back to 0.
 */
package com.garmetix.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

internal suspend fun animateLikeRotation(likeRotation: Animatable<Float, AnimationVector1D>) {
    // Each animateTo suspends until it finishes, so the steps stay in order; this first one is a
    // 70 ms tween to -10.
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
    // A spring has no fixed duration, so this step ends only once the value settles at 0.
    likeRotation.animateTo(
        targetValue = 0f,
        animationSpec = spring(
            dampingRatio = 0.8f,
            stiffness = 280f
        )
    )
}
