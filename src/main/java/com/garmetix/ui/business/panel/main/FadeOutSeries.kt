/*
 * Fades one series' alpha to 0, then removes its key from both the map and the ordering list
 * unless that key is selected.
 */
package com.garmetix.ui.business.panel.main

import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

suspend fun fadeOutSeries(
    seriesMap: SnapshotStateMap<String, SeriesAnim>,
    key: String,
    animSpec: TweenSpec<Float>,
    selectedKeys: SnapshotStateList<String>,
    orderedKeys: SnapshotStateList<String>,
) {
    val anim = seriesMap[key] ?: return
    val alphaAnim = anim.alpha ?: return

    alphaAnim.animateTo(0f, animSpec)

    // This is checked only after animateTo finishes, so a key reselected or faded back in
    // meanwhile keeps its series.
    if (!selectedKeys.contains(key) && alphaAnim.value <= 0.001f) {
        seriesMap.remove(key)
        orderedKeys.remove(key)
    }
}
