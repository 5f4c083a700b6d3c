/*
 * Starts the like animation by launching the scale and rotation sequences as two sibling
 * coroutines in the receiver scope, so both run concurrently.
 */
package com.garmetix.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.animateLike(
    likeScale: Animatable<Float, AnimationVector1D>,
    likeRotation: Animatable<Float, AnimationVector1D>
) {
    launch { animateLikeScale(likeScale) }
    launch { animateLikeRotation(likeRotation) }
}
