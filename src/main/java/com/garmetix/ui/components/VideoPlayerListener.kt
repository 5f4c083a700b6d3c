/*
 * Copies Media3 Player callbacks into Compose state holders owned by the caller, so composables
 * that read them recompose as playback changes. The listener only writes this state and never
 * reads it. Once set, hasError and hasFirstFrame are never cleared here.
 */
package com.garmetix.ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class VideoPlayerListener(
    private val playbackState: MutableIntState,
    private val isPlaying: MutableState<Boolean>,
    private val playWhenReady: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val hasFirstFrame: MutableState<Boolean>,
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        playbackState.intValue = state
    }

    override fun onIsPlayingChanged(playing: Boolean) {
        isPlaying.value = playing
    }

    /**
     * The reason code is ignored; only the new flag is stored.
     */
    override fun onPlayWhenReadyChanged(shouldPlay: Boolean, reason: Int) {
        playWhenReady.value = shouldPlay
    }

    override fun onPlayerError(error: PlaybackException) {
        hasError.value = true
    }

    override fun onRenderedFirstFrame() {
        hasFirstFrame.value = true
    }
}
