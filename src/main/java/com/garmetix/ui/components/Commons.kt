package com.garmetix.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.garmetix.VideoPlaybackState
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay

private const val READ_MORE_LABEL = "بیشتر"

private val iconEnter =
    fadeIn(animationSpec = tween(220)) +
        scaleIn(animationSpec = tween(220), initialScale = 0.85f)

private val iconExit =
    fadeOut(animationSpec = tween(180)) +
        scaleOut(animationSpec = tween(180), targetScale = 0.85f)

@OptIn(UnstableApi::class)
@Composable
fun VideoCell(
    itemId: String,
    videoUrl: String,
    thumbnailUrl: String,
    durationMs: Long,
    aspectRatio: Float,
    playback: VideoPlaybackState,
    modifier: Modifier = Modifier,
) {
    val active = playback.activeItemId == itemId
    val player = playback.player

    var playbackState by remember { mutableIntStateOf(Player.STATE_IDLE) }
    var isPlaying by remember { mutableStateOf(false) }
    var playWhenReady by remember { mutableStateOf(false) }
    var hasError by remember { mutableStateOf(false) }
    // Keyed on itemId so a cell reused for another item shows that item's thumbnail again until
    // its own first frame renders.
    var hasFirstFrame by remember(itemId) { mutableStateOf(false) }
    var currentPosition by remember { mutableLongStateOf(0L) }

    // The player is shared, so once another cell becomes active this cell's mirrored state would
    // be stale; reset it to idle defaults.
    LaunchedEffect(active) {
        if (!active) {
            playbackState = Player.STATE_IDLE
            isPlaying = false
            playWhenReady = false
            hasError = false
            hasFirstFrame = false
            currentPosition = 0L
        }
    }

    // Mirror the shared player's state into this cell while it is the active one.
    DisposableEffect(active, player) {
        // Only the active cell listens to the shared player; inactive cells register nothing.
        if (!active) {
            onDispose { }
        } else {
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    playbackState = state
                }

                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying = playing
                    // The polling loop below runs only while playing, so take one position reading
                    // at each play/pause change to keep the paused label accurate.
                    currentPosition = player.currentPosition
                }

                override fun onPlayWhenReadyChanged(ready: Boolean, reason: Int) {
                    playWhenReady = ready
                }

                override fun onPlayerError(error: PlaybackException) {
                    hasError = true
                }

                override fun onRenderedFirstFrame() {
                    hasFirstFrame = true
                }
            }
            player.addListener(listener)
            onDispose { player.removeListener(listener) }
        }
    }

    // Refreshes the position every 250 ms while playing; the loop ends as soon as the cell is
    // inactive or playback stops.
    LaunchedEffect(active, isPlaying) {
        while (active && isPlaying) {
            currentPosition = player.currentPosition
            delay(250)
        }
    }

    var visibilityFraction by remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    @Suppress("DEPRECATION")
    val screenHeightPx = with(density) {
        LocalConfiguration.current.screenHeightDp.dp.toPx()
    }

    // Pauses the shared player once less than half of the active cell is on screen.
    LaunchedEffect(visibilityFraction, active) {
        if (active && visibilityFraction < 0.5f) {
            playback.pause()
        }
    }

    // On leaving composition, pause only if this item still owns the player, so another cell's
    // playback is left alone.
    DisposableEffect(Unit) {
        onDispose {
            if (playback.activeItemId == itemId) playback.pause()
        }
    }

    var showControls by remember { mutableStateOf(false) }

    LaunchedEffect(isPlaying) {
        if (isPlaying) showControls = true
    }

    // Auto-hides controls 3 s after they appear during playback; a change to either key restarts
    // the timer.
    LaunchedEffect(showControls, isPlaying) {
        if (showControls && isPlaying) {
            delay(3000)
            showControls = false
        }
    }

    // Buffering while paused (playWhenReady false) shows no spinner.
    val isBuffering = active && playbackState == Player.STATE_BUFFERING && playWhenReady
    val isEnded = active && playbackState == Player.STATE_ENDED
    // For example, a 125,000 ms video at 42,300 ms reads "2:05 | 0:42"; idle or failed playback
    // shows only the total.
    val durationText =
        if (active && playbackState != Player.STATE_IDLE && !hasError) {
            "${formatDuration(durationMs)} | ${formatDuration(currentPosition)}"
        } else {
            formatDuration(durationMs)
        }

    // Show the thumbnail until the active player has rendered its first frame without error.
    val showCover = !active || hasError || !hasFirstFrame

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .background(Color.Black)
            .onGloballyPositioned { coords ->
                val ch = coords.size.height.toFloat()
                // Before layout the height is zero; skipping avoids dividing by it.
                if (ch <= 0f) return@onGloballyPositioned
                val b = coords.boundsInWindow()
                val visibleTop = max(0f, b.top)
                val visibleBottom = min(b.bottom, screenHeightPx)
                val visibleHeight = max(0f, visibleBottom - visibleTop)
                // For example, a 400 px cell with top at -100 and a 2000 px screen has 300 px
                // visible, giving 0.75.
                visibilityFraction = (visibleHeight / ch).coerceIn(0f, 1f)
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { if (active) showControls = !showControls },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        if (active) {
            // onRelease detaches the shared player from the discarded view, and update rebinds the
            // view if the player instance changes.
            AndroidView(
                factory = { ctx ->
                    PlayerView(ctx).apply {
                        // Compose draws its own icons over the video, so the built-in controller
                        // is off.
                        useController = false
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                        this.player = player
                    }
                },
                modifier = Modifier.fillMaxSize(),
                onRelease = { view -> view.player = null },
                update = { view -> view.player = player },
            )
        }

        if (showCover) {
            AsyncImage(
                model = thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        AnimatedVisibility(
            visible = hasError || isEnded,
            modifier = Modifier.align(Alignment.Center),
            enter = iconEnter,
            exit = iconExit,
        ) {
            PlayerIcon(play = false)
        }

        AnimatedVisibility(
            visible = !active,
            modifier = Modifier.align(Alignment.Center),
            enter = iconEnter,
            exit = iconExit,
        ) {
            PlayerIcon(play = true)
        }

        // The centre toggle is hidden while buffering, ended or failed; otherwise it shows when
        // paused or when controls were revealed.
        AnimatedVisibility(
            visible = !isBuffering && !isEnded && !hasError && (showControls || !isPlaying),
            modifier = Modifier.align(Alignment.Center),
            enter = iconEnter,
            exit = iconExit,
        ) {
            PlayerIcon(play = !isPlaying)
        }

        if (isBuffering) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp).size(24.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        }

        DurationLabel(text = durationText, modifier = Modifier.align(Alignment.TopStart).padding(8.dp))
    }
}

/**
 * Partial seconds are dropped and minutes are not wrapped into hours: 3,725,999 ms gives "62:05".
 */
private fun formatDuration(ms: Long): String {
    val totalSeconds = ms / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return "%d:%02d".format(minutes, seconds)
}
