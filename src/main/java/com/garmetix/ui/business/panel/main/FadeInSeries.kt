/*
 * Animates one series' alpha up to 1 with the given tween, and does nothing if the key or its
 * alpha is absent.
 */
package com.garmetix.ui.business.panel.main

import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.snapshots.SnapshotStateMap

suspend fun fadeInSeries(
    seriesMap: SnapshotStateMap<String, SeriesAnim>,
    key: String,
    animSpec: TweenSpec<Float>,
) {
    val anim = seriesMap[key] ?: return
    val alphaAnim = anim.alpha ?: return

    alphaAnim.animateTo(1f, animSpec)
}
