/*
 * Collects Int emissions and, for every value alike, stops playback, shows the overlay and clears
 * the landscape flag.
 */
package com.garmetix.ui.components.image

import androidx.compose.runtime.MutableState
import com.garmetix.FullVideoPlaybackState
import kotlinx.coroutines.flow.FlowCollector

internal class ImagesScreenStop(
    private val playback: FullVideoPlaybackState,
    private val showOverlay: MutableState<Boolean>,
    private val isLandscape: MutableState<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        playback.stop()
        showOverlay.value = true
        isLandscape.value = false
    }
}
