/*
 * On disposal, pauses the shared playback only if this item is still the active one, so another
 * item that took over keeps playing.
 */
package com.garmetix.ui.components

import androidx.compose.runtime.DisposableEffectResult
import com.garmetix.VideoPlaybackState

private class VideoItemPauseDisposable(
    private val playback: VideoPlaybackState,
    private val itemId: String,
) : DisposableEffectResult {
    override fun dispose() {
        if (playback.activeItemId == itemId) playback.pause()
    }
}
