/*
 * Pairs a statistics series with an Animatable float for its alpha, so each series fades on its
 * own.
 */
package com.garmetix.ui.business.panel.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class SeriesAnim(
    val item: BusStaticsItemUi,
    val alpha: Animatable<Float, AnimationVector1D>,
)
