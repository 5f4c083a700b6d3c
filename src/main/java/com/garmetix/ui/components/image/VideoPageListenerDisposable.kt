/*
 * Detaches the listener when the owning effect leaves composition, so the player stops updating
 * stale state.
 */
package com.garmetix.ui.components.image

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class VideoPageListenerDisposable(
    private val player: ExoPlayer,
    private val listener: VideoPageListener
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
    }
}
