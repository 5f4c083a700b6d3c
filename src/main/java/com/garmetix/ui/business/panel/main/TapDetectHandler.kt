/*
 * Turns a tap on the chart canvas into a selection. The tap's x snaps to one of seven week
 * columns. Among the visible series that are not faded out, the one whose value at that week is
 * drawn nearest the tap vertically becomes the selected point. Canvas size, visible keys and the
 * animated y maximum are read on each tap.
 */
package com.garmetix.ui.business.panel.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs
import kotlin.math.roundToInt

class TapDetectHandler(
    private val seriesMap: SnapshotStateMap<String, SeriesAnim>,
    private val canvasSize: MutableState<IntSize>,
    private val visibleKeys: State<List<String>>,
    private val yMaxAnim: Animatable<Float, AnimationVector1D>,
    private val selected: MutableState<SelectedPoint?>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { offset -> onTap(offset) })
    }

    private fun onTap(offset: Offset) {
        // Taps arriving before the canvas has a positive size are ignored.
        canvasSize.value.takeIf { it.width > 0 && it.height > 0 }?.let {
            val w = it.width.toFloat().coerceAtLeast(1f)
            // For example, width 600 gives 100 px per gap, so x = 240 rounds 2.4 to week 2.
            val h = it.height.toFloat().coerceAtLeast(1f)

            // Seven points per week, six gaps across the width
            val clickedWeek = (offset.x / (w / 6f))
                .roundToInt()
                .coerceIn(0, 6)

            var best: String? = null
            var bestDy = Float.POSITIVE_INFINITY

            // Pick the visible series whose curve is vertically closest to the tap
            visibleKeys.value.forEach { key ->
                val anim = seriesMap[key]
                // A series missing from the map or almost fully faded cannot be picked.
                if (anim == null || anim.alpha.value <= 0.01f)
                    return@forEach

                val yPx = valueToY(yMaxAnim, anim.item.weekStatics[clickedWeek], h)
                val dy = abs(offset.y - yPx)
                if (dy < bestDy) {
                    bestDy = dy
                    best = key
                }
            }

            // If no series qualifies, the previous selection stays as it was.
            best?.let { k -> selected.value = SelectedPoint(k, clickedWeek) }
        }
    }
}
