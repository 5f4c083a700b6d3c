package com.garmetix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * One player shared by every video cell of a list; [activeItemId] names the cell that owns it, and
 * only that cell shows the video.
 */
@Stable
class VideoPlaybackState(val player: ExoPlayer) {
    var activeItemId by mutableStateOf<String?>(null)
        private set

    /**
     * Hands the player to [itemId] with [url] when another item held it; [restart] plays the
     * current item again from the start.
     */
    fun play(itemId: String, url: String, restart: Boolean = false) {
        if (activeItemId != itemId) {
            player.setMediaItem(MediaItem.fromUri(url))
            activeItemId = itemId
        } else if (restart) {
            player.seekTo(0)
        }
        // Idle covers a fresh item and a failed one, which needs preparing again.
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        player.play()
    }

    fun pause() {
        player.pause()
    }
}

@Composable
fun rememberVideoPlaybackState(): VideoPlaybackState {
    val context = LocalContext.current
    val state = remember { VideoPlaybackState(ExoPlayer.Builder(context).build()) }
    DisposableEffect(state) {
        onDispose { state.player.release() }
    }
    return state
}

/**
 * The full-screen viewer's player: one video at a time, stopped when the page changes.
 */
@Stable
class FullVideoPlaybackState(val player: ExoPlayer) {
    var currentUrl by mutableStateOf<String?>(null)
        private set

    fun play(url: String) {
        if (currentUrl != url) {
            player.setMediaItem(MediaItem.fromUri(url))
            currentUrl = url
        }
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        // An ended video starts again from the beginning.
        if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
        player.play()
    }

    fun pause() {
        player.pause()
    }

    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    fun stop() {
        player.stop()
        player.clearMediaItems()
        currentUrl = null
    }
}

@Composable
fun rememberFullVideoPlaybackState(): FullVideoPlaybackState {
    val context = LocalContext.current
    val state = remember { FullVideoPlaybackState(ExoPlayer.Builder(context).build()) }
    DisposableEffect(state) {
        onDispose { state.player.release() }
    }
    return state
}
