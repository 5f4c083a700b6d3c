package com.garmetix.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.garmetix.R
import com.garmetix.VideoPlaybackState

private fun readPlaybackState(state: MutableIntState): Int = state.intValue

private fun readPlaying(state: MutableState<Boolean>): Boolean = state.value

internal fun writePlaying(
    state: MutableState<Boolean>,
    value: Boolean,
) {
  state.value = value
}

private fun readPlayWhenReady(state: MutableState<Boolean>): Boolean = state.value

internal fun writePlayWhenReady(
    state: MutableState<Boolean>,
    value: Boolean,
) {
  state.value = value
}

private fun readFinished(state: MutableState<Boolean>): Boolean = state.value

internal fun writeFinished(
    state: MutableState<Boolean>,
    value: Boolean,
) {
  state.value = value
}

private fun readBuffering(state: MutableState<Boolean>): Boolean = state.value

internal fun writeBuffering(
    state: MutableState<Boolean>,
    value: Boolean,
) {
  state.value = value
}

private fun readPosition(state: MutableLongState): Long = state.longValue

// Mirrors the player's callbacks into the cell's state holders.
private class VideoCellListener(
    private val playbackState: MutableIntState,
    private val isPlayingState: MutableState<Boolean>,
    private val playWhenReadyState: MutableState<Boolean>,
    private val finishedState: MutableState<Boolean>,
    private val bufferingState: MutableState<Boolean>,
) : Player.Listener {
  override fun onPlaybackStateChanged(state: Int) {
    setPlaybackState(playbackState, state)
    // Any state other than buffering clears the flag, including idle and ended.
    writeBuffering(bufferingState, state == Player.STATE_BUFFERING)
    // The listener only ever sets finished to true; resetting it is left to other code.
    if (state == Player.STATE_ENDED) {
      writePlaying(isPlayingState, false)
      writeFinished(finishedState, true)
    }
  }

  override fun onIsPlayingChanged(isPlaying: Boolean) {
    writePlaying(isPlayingState, isPlaying)
    // Playing implies buffering is over, even if no state change arrives with it.
    if (isPlaying) {
      writeBuffering(bufferingState, false)
    }
  }

  override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    writePlayWhenReady(playWhenReadyState, playWhenReady)
  }
}

private fun DisposableEffectScope.videoCellEffect(
    active: Boolean,
    player: ExoPlayer,
    playbackState: MutableIntState,
    isPlayingState: MutableState<Boolean>,
    playWhenReadyState: MutableState<Boolean>,
    finishedState: MutableState<Boolean>,
    bufferingState: MutableState<Boolean>,
    positionState: MutableLongState,
): DisposableEffectResult {
  // An inactive cell registers no listener and leaves its state holders untouched, but the effect
  // still has to return a dispose result.
  if (!active) return onDispose {}

  val listener =
      VideoCellListener(
          playbackState = playbackState,
          isPlayingState = isPlayingState,
          playWhenReadyState = playWhenReadyState,
          finishedState = finishedState,
          bufferingState = bufferingState,
      )

  // The listener is added before the current values are read, so a change in between is still
  // delivered; the reads below then overwrite with the latest values.
  player.addListener(listener)
  // Sync the current player state right away, before any callback arrives.
  setPlaybackState(playbackState, player.playbackState)
  writePlaying(isPlayingState, player.isPlaying)
  writePlayWhenReady(playWhenReadyState, player.playWhenReady)
  setPosition(positionState, player.currentPosition)

  // Removing the listener on dispose stops this cell's state holders from being written after the
  // effect leaves composition or its keys change.
  return onDispose { player.removeListener(listener) }
}

private fun readProgress(state: MutableFloatState): Float = state.floatValue

private fun readSeeking(state: MutableState<Boolean>): Boolean = state.value

private fun writeSeeking(
    state: MutableState<Boolean>,
    value: Boolean,
) {
  state.value = value
}

@Composable
private fun AnimatedVisibilityScope.refreshButton(
    boxScope: BoxScope,
    state: VideoPlaybackState,
    videoId: String,
    videoUrl: String,
    finishedState: MutableState<Boolean>,
) {
  with(boxScope) {
    CenterIconButton(
        iconRes = R.drawable.refresh,
        onClick = { state.play(videoId, videoUrl, readFinished(finishedState)) },
    )
  }
}

@Composable
private fun AnimatedVisibilityScope.playButton(
    boxScope: BoxScope,
    state: VideoPlaybackState,
    videoId: String,
    videoUrl: String,
) {
  with(boxScope) {
    CenterIconButton(
        iconRes = R.drawable.play,
        onClick = { state.play(videoId, videoUrl) },
    )
  }
}

@Composable
private fun AnimatedVisibilityScope.pauseOrPlayButton(
    boxScope: BoxScope,
    state: VideoPlaybackState,
    videoId: String,
    videoUrl: String,
    isPlayingState: MutableState<Boolean>,
    seekingState: MutableState<Boolean>,
) {
  val iconRes = if (readPlaying(isPlayingState)) R.drawable.pause else R.drawable.play
  with(boxScope) {
    CenterIconButton(
        iconRes = iconRes,
        onClick = {
          if (readPlaying(isPlayingState)) state.pause() else state.play(videoId, videoUrl)
          writeSeeking(seekingState, true)
        },
    )
  }
}

@Composable
private fun BoxScope.CenterIconButton(
    iconRes: Int,
    onClick: () -> Unit,
) {
  Box(
      modifier =
          Modifier.align(Alignment.Center)
              .size(64.dp)
              .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.4f), CircleShape)
              .border(1.dp, MaterialTheme.colorScheme.primary, CircleShape)
              .clickable { onClick() },
      contentAlignment = Alignment.Center,
  ) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        tint = Color.White.copy(alpha = 0.9f),
        modifier = Modifier.size(36.dp),
    )
  }
}
