package com.garmetix.ui.business.panel.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Canvas y of a value: 0 sits on the bottom edge and the animated max on the top edge (y grows
 * downwards). A max under 1 counts as 1.
 */
fun valueToY(yMax: Animatable<Float, AnimationVector1D>, value: Int, height: Float): Float =
    height - value / yMax.value.coerceAtLeast(1f) * height
