/*
 * Copies ExoPlayer callback values into Compose state holders, so any composable that reads them
 * recomposes when the player changes. Each callback writes one holder. hasError and hasFirstFrame
 * only ever become true here.
 */
package com.garmetix.ui.components.image

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer

class VideoPageListener internal constructor(
    private val player: ExoPlayer,
    private val playbackState: MutableIntState,
    private val duration: MutableLongState,
    private val isPlaying: MutableState<Boolean>,
    private val playWhenReady: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val hasFirstFrame: MutableState<Boolean>,
    private val videoAspect: MutableFloatState
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        playbackState.intValue = state
        if (state == Player.STATE_READY) {
            // The duration is read only once the player is ready, and kept only when positive,
            // because an unknown duration comes back as a negative sentinel. Otherwise the
            // previous value stays.
            player.duration.takeIf { it > 0 }?.let { duration.longValue = it }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this.isPlaying.value = isPlaying
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        this.playWhenReady.value = playWhenReady
    }

    override fun onPlayerError(error: PlaybackException) {
        hasError.value = true
    }

    override fun onRenderedFirstFrame() {
        hasFirstFrame.value = true
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Zero sizes are skipped to avoid dividing by zero; 1920 by 1080 gives about 1.78.
        if (videoSize.width > 0 && videoSize.height > 0) {
            videoAspect.floatValue = videoSize.width.toFloat() / videoSize.height
        }
    }
}
