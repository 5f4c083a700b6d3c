/*
 * Builds the Compose pieces of a feed post: a video cell that borrows a shared Media3 player, a
 * caption that collapses to a few lines behind a tappable suffix, and the post card that places
 * both alongside a header, an action bar and a discount or event section. VideoPlaybackState
 * decides which cell is active by comparing item ids. The active cell attaches a PlayerView and
 * copies the player's callbacks into Compose state through a listener. It also polls the position
 * and pauses when it drops below half visibility or leaves composition. PostCell receives its
 * liked, bookmarked, followed, received and registered flags as parameters and reports taps
 * through callbacks, so the caller owns that state. Small read and write helpers, a listener class
 * and an effect builder wrap the same kinds of state holders for use outside the VideoCell body.
 */
package com.garmetix.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.VideoPlaybackState
import com.garmetix.analytics.trackViewImpression
import com.garmetix.ui.home.PostItemUi
import com.garmetix.ui.theme.Blue
import com.garmetix.ui.theme.Pink
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

private const val READ_MORE_LABEL = "بیشتر"

/**
 * Enter transition shared by every centre icon button: a fade plus a scale from 85% to full size,
 * both over 220 ms, so the icon grows into place.
 */
private val iconEnter =
    fadeIn(animationSpec = tween(220)) +
        scaleIn(animationSpec = tween(220), initialScale = 0.85f)

/**
 * Exit transition for the same buttons: a fade plus a shrink to 85% over 180 ms, slightly quicker
 * than the entrance.
 */
private val iconExit =
    fadeOut(animationSpec = tween(180)) +
        scaleOut(animationSpec = tween(180), targetScale = 0.85f)

/**
 * Renders one video item whose playback runs on a player held by playback, which several cells can
 * share. Only the cell whose itemId equals playback.activeItemId is active. Only that cell
 * attaches a PlayerView, listens to the player and polls its position. An inactive cell shows the
 * thumbnail, a play button and the total duration. durationMs comes from the caller and is never
 * read from the player. The opt-in acknowledges the Media3 APIs annotated UnstableApi.
 */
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
    // Recomputed on every recomposition, so the cell follows playback.activeItemId as soon as that
    // state changes and another cell takes over.
    val active = playback.activeItemId == itemId
    // The shared player instance. Below it is read, listened to and attached to a view only while
    // this cell is active.
    val player = playback.player

    // Local copies of the player's status. They start at idle values, so a freshly composed cell
    // looks inactive until the listener effect syncs them.
    var playbackState by remember { mutableIntStateOf(Player.STATE_IDLE) }
    // Kept as a state object, not only as the delegated var, so that pauseOrPlayButton can read
    // the live value when it is tapped.
    val isPlayingState = remember { mutableStateOf(false) }
    var isPlaying by isPlayingState
    // Read by the refresh button: an ended video restarts from the start.
    val finishedState = remember { mutableStateOf(false) }
    // Passed to pauseOrPlayButton, which sets it to true on each tap.
    val seekingState = remember { mutableStateOf(false) }
    // Combined with the buffering state so the spinner appears only when playback has been
    // requested, not when a paused player is loading.
    var playWhenReady by remember { mutableStateOf(false) }
    // Set by onPlayerError. While true, the cover stays up, the refresh button shows and the
    // duration label drops the elapsed part.
    var hasError by remember { mutableStateOf(false) }
    // Keyed on itemId, so if the same slot is reused for another item the flag starts false again
    // and the new thumbnail shows until a frame renders.
    var hasFirstFrame by remember(itemId) { mutableStateOf(false) }
    // Elapsed playback time in milliseconds. It is shown in the duration label only while active,
    // not idle and without error.
    var currentPosition by remember { mutableLongStateOf(0L) }

    // Runs on first composition and whenever active flips. On losing the active role, every mirror
    // is reset so the cell falls back to the idle look, with thumbnail, play button and plain
    // duration. A later activation then starts from a clean slate. finishedState is not touched
    // here.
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
        // An inactive cell registers nothing, so callbacks from the shared player never write into
        // a cell that does not own it.
        if (!active) {
            onDispose { }
        } else {
            // Each callback writes a Compose state, so any change in the player triggers a
            // recomposition of this cell only.
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    playbackState = state
                    // finishedState is true exactly while the player sits in STATE_ENDED. The
                    // refresh button reads it at tap time and passes it on to play.
                    writeFinished(finishedState, state == Player.STATE_ENDED)
                }

                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying = playing
                    // Takes a position snapshot on every play or pause transition, so the label is
                    // exact even though the polling loop below stops when playing turns false.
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
            // The listener reports only later changes. The lines after it copy the player's
            // current values, so a cell that becomes active while the player is already playing
            // shows the right state at once. hasFirstFrame is not copied and waits for
            // onRenderedFirstFrame.
            player.addListener(listener)
            playbackState = player.playbackState
            isPlaying = player.isPlaying
            playWhenReady = player.playWhenReady
            currentPosition = player.currentPosition
            // Runs when active or player changes, or when the cell leaves composition. This keeps
            // a former active cell from still receiving callbacks.
            onDispose { player.removeListener(listener) }
        }
    }

    // Polls the position every 250 ms while this cell is active and playing. A change of either
    // key cancels the loop at its delay. For example, ten seconds of playback refreshes the label
    // about forty times.
    LaunchedEffect(active, isPlaying) {
        while (active && isPlaying) {
            currentPosition = player.currentPosition
            delay(250)
        }
    }

    // Share of the cell's height that lies on screen, from 0 to 1. It is updated by
    // onGloballyPositioned below.
    var visibilityFraction by remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    // screenHeightDp is converted to pixels with the current density. For example, 800 dp at
    // density 2.75 gives 2200 px, which becomes the lower clip for the visibility check.
    @Suppress("DEPRECATION")
    val screenHeightPx = with(density) {
        LocalConfiguration.current.screenHeightDp.dp.toPx()
    }

    // Reruns on every visibility change. If the active cell is less than half on screen, playback
    // is paused. Nothing here resumes playback when the cell scrolls back into view.
    LaunchedEffect(visibilityFraction, active) {
        if (active && visibilityFraction < 0.5f) {
            playback.pause()
        }
    }

    // Keyed on Unit, so onDispose fires only when the cell leaves composition. The id check means
    // a cell scrolled away does not pause a video that another cell has since taken over.
    DisposableEffect(Unit) {
        onDispose {
            if (playback.activeItemId == itemId) playback.pause()
        }
    }

    // Whether the centre pause or play button is shown while a video is playing. It is toggled by
    // tapping the active cell.
    var showControls by remember { mutableStateOf(false) }

    // The start of playback reveals the controls. The auto-hide effect below then clears them
    // after three seconds.
    LaunchedEffect(isPlaying) {
        if (isPlaying) showControls = true
    }

    // The effect restarts whenever either key changes. Tapping to show the controls again starts a
    // fresh three-second timer. Pausing cancels the timer, so the controls stay visible.
    LaunchedEffect(showControls, isPlaying) {
        if (showControls && isPlaying) {
            delay(3000)
            showControls = false
        }
    }

    // Derived each composition from the mirrored player state. The cell-level flags below pick
    // which overlay is drawn.
    val isBuffering = active && playbackState == Player.STATE_BUFFERING && playWhenReady
    val isEnded = active && playbackState == Player.STATE_ENDED
    // While active, loaded and without error, the label shows total and elapsed time. For example,
    // durationMs 125000 and position 42000 give "2:05 | 0:42". Otherwise it shows only the total.
    val durationText =
        if (active && playbackState != Player.STATE_IDLE && !hasError) {
            "${formatDuration(durationMs)} | ${formatDuration(currentPosition)}"
        } else {
            formatDuration(durationMs)
        }

    // Show the thumbnail until the active player has rendered its first frame without error.
    val showCover = !active || hasError || !hasFirstFrame

    // Sized by width and aspectRatio with a black backdrop, so the letterbox bars of the fitted
    // video are black. The tap handler has no ripple and only toggles the controls when this cell
    // is active. Children are stacked in order, so later overlays draw on top.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .background(Color.Black)
            .onGloballyPositioned { coords ->
                val ch = coords.size.height.toFloat()
                // A zero height would divide by zero in the fraction below, so layouts without a
                // measured height are skipped.
                if (ch <= 0f) return@onGloballyPositioned
                // The visible part is the cell's window bounds clipped to the range from 0 to
                // screenHeightPx.
                val b = coords.boundsInWindow()
                val visibleTop = max(0f, b.top)
                val visibleBottom = min(b.bottom, screenHeightPx)
                val visibleHeight = max(0f, visibleBottom - visibleTop)
                // For example, a 600 px tall cell whose top is at 1900 with a 2200 px screen has
                // 300 px visible, giving 0.5, which is enough to keep playing. With its top at
                // 2000 only 200 px are visible, giving 0.33, which pauses it.
                visibilityFraction = (visibleHeight / ch).coerceIn(0f, 1f)
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { if (active) showControls = !showControls },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the active cell hosts a PlayerView, so the shared player renders into one view at a
        // time.
        if (active) {
            // The factory disables the built-in controller because the cell draws its own buttons,
            // and fits the video inside the cell. onRelease detaches the player from a discarded
            // view, and update reassigns it if the player instance changes.
            AndroidView(
                factory = { ctx ->
                    PlayerView(ctx).apply {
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

        // Drawn after the PlayerView, so it covers the surface until the first frame is rendered,
        // and it covers it again after an error.
        if (showCover) {
            AsyncImage(
                model = thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        // The refresh button appears when playback failed or reached the end.
        AnimatedVisibility(
            visible = hasError || isEnded,
            modifier = Modifier.align(Alignment.Center),
            enter = iconEnter,
            exit = iconExit,
        ) {
            // The explicit Box scope is passed because the lambda's receiver is the animation
            // scope, and CenterIconButton needs BoxScope.align.
            refreshButton(this@Box, playback, itemId, videoUrl, finishedState)
        }

        // The plain play button shows on every inactive cell, and its tap asks playback to make
        // this item active.
        AnimatedVisibility(
            visible = !active,
            modifier = Modifier.align(Alignment.Center),
            enter = iconEnter,
            exit = iconExit,
        ) {
            playButton(this@Box, playback, itemId, videoUrl)
        }

        // Hidden while buffering, ended or failed, because the spinner or refresh button covers
        // those cases. Otherwise it shows when paused, or when playing with controls toggled on.
        AnimatedVisibility(
            visible = !isBuffering && !isEnded && !hasError && (showControls || !isPlaying),
            modifier = Modifier.align(Alignment.Center),
            enter = iconEnter,
            exit = iconExit,
        ) {
            // The button gets the state holders themselves rather than their values, so its click
            // reads isPlaying at tap time and can write seeking.
            pauseOrPlayButton(this@Box, playback, itemId, videoUrl, isPlayingState, seekingState)
        }

        // The small spinner sits in the top-end corner, so it does not clash with the centre
        // buttons or the duration label.
        if (isBuffering) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp).size(24.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        }

        // Always shown. Its content switches between the total-only and total-plus-elapsed forms
        // computed above.
        DurationLabel(text = durationText, modifier = Modifier.align(Alignment.TopStart).padding(8.dp))
    }
}

/**
 * Integer division truncates, so 125999 ms gives 125 s and formats as "2:05". Minutes are not
 * wrapped into hours, so 3725000 ms gives "62:05".
 */
private fun formatDuration(ms: Long): String {
    val totalSeconds = ms / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return "%d:%02d".format(minutes, seconds)
}

/**
 * These small helpers read and write the value of each state holder. Callers pass the holder
 * itself instead of a delegated variable. The setters for playing, play-when-ready, finished and
 * buffering are internal, so other files in the module can use them.
 */
private fun readPlaybackState(state: MutableIntState): Int = state.intValue

private fun setPlaybackState(
    state: MutableIntState,
    value: Int,
) {
  state.intValue = value
}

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

/**
 * Called by the inline listener in VideoCell and by VideoCellListener, which both mark the end of
 * playback through it.
 */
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

private fun setPosition(
    state: MutableLongState,
    value: Long,
) {
  state.longValue = value
}

// Mirrors the player's callbacks into the cell's state holders.
private class VideoCellListener(
    private val playbackState: MutableIntState,
    private val isPlayingState: MutableState<Boolean>,
    private val playWhenReadyState: MutableState<Boolean>,
    private val finishedState: MutableState<Boolean>,
    private val bufferingState: MutableState<Boolean>,
) : Player.Listener {
  /**
   * The buffering flag tracks exactly whether the state is STATE_BUFFERING. On STATE_ENDED the
   * listener also clears playing and sets finished. Once set, finished stays true through later
   * states until something else writes it.
   */
  override fun onPlaybackStateChanged(state: Int) {
    setPlaybackState(playbackState, state)
    writeBuffering(bufferingState, state == Player.STATE_BUFFERING)
    if (state == Player.STATE_ENDED) {
      writePlaying(isPlayingState, false)
      writeFinished(finishedState, true)
    }
  }

  /**
   * Starting to play clears buffering right away. Stopping leaves buffering unchanged, since
   * onPlaybackStateChanged owns that flag.
   */
  override fun onIsPlayingChanged(isPlaying: Boolean) {
    writePlaying(isPlayingState, isPlaying)
    if (isPlaying) {
      writeBuffering(bufferingState, false)
    }
  }

  /**
   * The reason code is ignored; only the new flag is stored.
   */
  override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    writePlayWhenReady(playWhenReadyState, playWhenReady)
  }
}

/**
 * An extension on DisposableEffectScope, so it can build the onDispose result itself and serve as
 * the whole body of a DisposableEffect keyed on active and player.
 */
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
  // An inactive caller gets an empty disposal, and no listener is attached.
  if (!active) return onDispose {}

  val listener =
      VideoCellListener(
          playbackState = playbackState,
          isPlayingState = isPlayingState,
          playWhenReadyState = playWhenReadyState,
          finishedState = finishedState,
          bufferingState = bufferingState,
      )

  player.addListener(listener)
  // Sync the current player state right away, before any callback arrives.
  setPlaybackState(playbackState, player.playbackState)
  writePlaying(isPlayingState, player.isPlaying)
  writePlayWhenReady(playWhenReadyState, player.playWhenReady)
  // The position is copied once here. The listener never updates positionState afterwards, so
  // keeping it current is left to whoever polls the player.
  setPosition(positionState, player.currentPosition)

  // Removing the same listener instance on disposal ensures that a cell which lost the active role
  // stops receiving callbacks.
  return onDispose { player.removeListener(listener) }
}

private fun readProgress(state: MutableFloatState): Float = state.floatValue

private fun readSeeking(state: MutableState<Boolean>): Boolean = state.value

/**
 * Only pauseOrPlayButton writes the seeking flag through this helper, and it always writes true.
 */
private fun writeSeeking(
    state: MutableState<Boolean>,
    value: Boolean,
) {
  state.value = value
}

/**
 * An extension on AnimatedVisibilityScope so it can be called directly inside the
 * AnimatedVisibility content. It is shown on error or end, and a tap asks playback to play this
 * item again.
 */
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

/**
 * Shown on inactive cells. A tap asks playback to play this item with its URL, and playback
 * decides what becomes active.
 */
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
  // Reading the state during composition subscribes this function to it, so the icon swaps between
  // pause and play as the player's playing flag changes.
  val iconRes = if (readPlaying(isPlayingState)) R.drawable.pause else R.drawable.play
  with(boxScope) {
    // The click reads isPlayingState again at tap time and pauses or plays accordingly. Whichever
    // branch ran, it then marks seekingState true.
    CenterIconButton(
        iconRes = iconRes,
        onClick = {
          if (readPlaying(isPlayingState)) state.pause() else state.play(videoId, videoUrl)
          writeSeeking(seekingState, true)
        },
    )
  }
}

/**
 * A 64 dp circle centred in the enclosing Box: primary colour at 40% alpha, a 1 dp primary border
 * and a 36 dp icon in slightly translucent white. It uses the default clickable, so it has a
 * ripple.
 */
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

/**
 * A small translucent black rounded chip with 12 sp white text, placed in a corner over the video.
 */
@Composable
private fun DurationLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = Color.Black.copy(alpha = 0.5f)
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}

/**
 * Shows text capped at collapsedMaxLines. If the text overflows, a shortened prefix is shown
 * followed by a space and a bold blue suffix, and tapping it shows the whole text. The cut point
 * is found over several layout passes in onTextLayout. There is no way to collapse again once
 * expanded.
 */
@Composable
fun ExpandableAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    collapsedMaxLines: Int = 2
) {
    // All three holders are keyed on text, so new content resets the expanded flag and the
    // measuring process.
    val expanded = remember(text) { mutableStateOf(false) }
    val canExpand = remember(text) { mutableStateOf(false) }
    // Number of characters kept before the suffix. It starts at the full length and is only
    // lowered once overflow has been detected.
    val visibleEndIndex = remember(text) { mutableIntStateOf(text.length) }

    // Three cases: expanded shows everything, truncated shows prefix plus suffix, and text that
    // never overflowed is shown as is.
    val displayedText = if (expanded.value) {
        text
    } else if (canExpand.value) {
        // The prefix is clamped to the text length before slicing, so a stale index can never
        // exceed the string. Styles inside the prefix are kept because subSequence of an
        // AnnotatedString carries its spans.
        AnnotatedString.Builder().apply {
            append(
                text.subSequence(
                    0,
                    visibleEndIndex.intValue.coerceIn(0, text.length)
                )
            )
            append(" ")
            pushStyle(SpanStyle(color = Blue, fontWeight = FontWeight.Bold))
            append("بیشتر")
            pop()
        }.toAnnotatedString()
    } else {
        text
    }

    // Size changes are animated, so expanding grows the block smoothly. Clip overflow prevents the
    // text's own ellipsis from competing with the appended suffix.
    Text(
        text = displayedText,
        modifier = modifier.animateContentSize().then(
            if (canExpand.value&&!expanded.value) {
                // Clickable only while truncated and collapsed. Once expanded the modifier is
                // dropped, so the text no longer reacts to taps.
                Modifier.clickable {
                    expanded.value = true
                }
            } else {
                Modifier
            }
        ),
        overflow = TextOverflow.Clip,
        maxLines = if (expanded.value) Int.MAX_VALUE else collapsedMaxLines,
        onTextLayout = { layout: TextLayoutResult ->
            // Trim the visible prefix until the text plus the "more" suffix fits in the collapsed lines
            if (!expanded.value) {
                // First pass: the full text is measured. If it overflows, the offset where the
                // last allowed line visibly ends becomes the basis for the cut, and trailing
                // whitespace is not counted.
                if (!canExpand.value) {
                    if (layout.hasVisualOverflow) {
                        val lastLine = layout.getLineEnd(
                            collapsedMaxLines - 1,
                            visibleEnd = true
                        )
                        // For example, with collapsedMaxLines 2 and the second line ending at
                        // offset 83, the prefix becomes 77 characters. Setting canExpand then
                        // recomposes with the prefix plus suffix.
                        visibleEndIndex.intValue = (lastLine - 6).coerceAtLeast(0)
                        canExpand.value = true
                    }
                }else{
                    // Later passes: as long as the prefix plus suffix still overflows, one more
                    // character is dropped. That triggers another recomposition and layout, so 77
                    // may become 76, then 75, until it fits or the index reaches 0. Each step
                    // costs a layout pass.
                    if (layout.hasVisualOverflow && visibleEndIndex.intValue > 0) {
                        visibleEndIndex.intValue = visibleEndIndex.intValue - 1
                    }
                }
            }
        }
    )
}

/**
 * Lays out one post: header, optional media with a badge, action bar, caption, then either a
 * discount or an event section. Every interaction flag comes from the caller, and every tap goes
 * to a callback. When post.video is present, videoPlayback is dereferenced with !!, so callers
 * must pass one for video posts.
 */
@Composable
fun PostCell(
    post: PostItemUi,
    showingInProfile: Boolean,
    isLiked: Boolean,
    isDiscountCodeReceived: Boolean,
    isEventRegistered: Boolean,
    isBookmarked: Boolean,
    isBusFollowed: Boolean,
    onProfileClick: () -> Unit,
    onFollow: (Int, Boolean) -> Unit,
    onLike: (Int, Boolean) -> Unit,
    onComment: (Int) -> Unit,
    onShare: () -> Unit,
    onBookmark: (Int, Boolean) -> Unit,
    onReceiveDiscount: (PostItemUi) -> Unit,
    onRegisterEvent: (PostItemUi) -> Unit,
    onReport: (PostItemUi) -> Unit,
    containerWidthPx: Int,
    videoPlayback: VideoPlaybackState?,
    onImpression: ((Long) -> Unit)? = null
) {
    // Needed to build the Coil ImageRequest for the avatar below.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .run {
                // trackViewImpression is applied with post.id only when a callback is supplied.
                // Otherwise the modifier chain is left unchanged.
                if (onImpression != null) trackViewImpression(post.id, onImpression = onImpression)
                else this
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Cover height follows from the container width and the post's aspect ratio. For example,
        // 1080 px wide at ratio 0.8 gives 1350 px, and at ratio 1.5 gives 720 px.
        val coverHeightPx = (containerWidthPx / post.coverAspectRatio).toInt()
        // The header row holds the follow chip first, then the tappable profile area, which takes
        // the remaining width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The follow chip is left out when the post is shown inside a profile.
            if (!showingInProfile) {
                // Background and text colours animate over 400 ms when the followed flag flips, so
                // the chip fades rather than jumps.
                val backgroundColor = animateColorAsState(
                    targetValue = if (isBusFollowed) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.primary,
                    animationSpec = tween(400)
                )
                val textColor = animateColorAsState(
                    targetValue = if (isBusFollowed) MaterialTheme.colorScheme.onSurface else Color.White,
                    animationSpec = tween(400)
                )
                // Tapping sends the bus id, or -1 when the post has no bus, together with the
                // opposite of the current followed flag as the requested state.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.primary,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .background(backgroundColor.value, RoundedCornerShape(16.dp))
                        .clickable { onFollow(post.bus?.busId ?: -1, !isBusFollowed) }
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                        .animateContentSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = if (isBusFollowed) "دنبال می‌کنید" else "دنبال کردن",
                        color = textColor.value,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = if (isBusFollowed) R.drawable.check else R.drawable.person_add),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        tint = textColor.value
                    )
                }
            }
            // The whole area, title, date, category and avatar, shares one rounded click target
            // that calls onProfileClick.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { onProfileClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Forced right-to-left text direction. The title is empty when the post has no
                    // bus.
                    Text(
                        text = post.bus?.title ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.titleSmall.copy(
                            textDirection = TextDirection.Rtl,
                        )
                    )
                    Row(
                        modifier = Modifier.align(Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = post.date,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // The separator dot and the category are shown only in the feed, not
                        // inside a profile.
                        if (!showingInProfile) {
                            Text(
                                text = "●",
                                modifier = Modifier.padding(horizontal = 8.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelLarge
                            )
                            Text(
                                text = post.bus?.catName ?: "",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
                // Coil is asked to decode the avatar at 110 px for a 55 dp circle. disableBrush
                // paints the background behind it.
                AsyncImage(
                    model = ImageRequest
                        .Builder(context)
                        .data(post.bus?.avatar)
                        .size(110)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(55.dp)
                        .clip(CircleShape)
                        .border(
                            width = 1.5.dp,
                            color = MaterialTheme.colorScheme.primary,
                            shape = CircleShape
                        )
                        .border(3.dp, MaterialTheme.colorScheme.surface, CircleShape)
                        .background(disableBrush())
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        val discount = post.discount
        val busEvent = post.event
        // True only when the post has no event, no discount, no cover URL and no video. Such a
        // post skips the media box, and its caption moves above the action bar.
        val isPostWithoutCover = busEvent == null && discount == null && post.coverUrl.isEmpty() && post.video == null
        // A box, so the event or discount badge is stacked on top of the media.
        Box(modifier = Modifier) {
            if (!isPostWithoutCover) {
                val vid = post.video
                // The item id prefixes the post id with "post_". playback compares that id to
                // decide which cell is active.
                if (vid != null) {
                    VideoCell(
                        itemId = "post_${post.id}",
                        videoUrl = vid.url,
                        thumbnailUrl = vid.posterUrl,
                        durationMs = vid.durationMs,
                        aspectRatio = post.coverAspectRatio,
                        playback = videoPlayback!!,
                        modifier = Modifier.padding(vertical = 8.dp),
                    )
                } else {
                    // Starts true and is set false by onLoaded. Because it is remembered without a
                    // key, it stays false for the rest of this composition. A double tap only ever
                    // likes and never unlikes.
                    val isOverlayVisible = remember { mutableStateOf(true) }
                    LikeAsyncImage(
                        post = post,
                        isLiked = isLiked,
                        modifier = Modifier,
                        containerWidthPx = containerWidthPx,
                        imageHeightPx = coverHeightPx,
                        onDoubleTap = { if (!isLiked) onLike(post.id, true) },
                        isLoading = isOverlayVisible.value,
                        onLoaded = { isOverlayVisible.value = false }
                    )
                }
            }
            // When a post carries both an event and a discount, the event badge wins.
            if (busEvent != null) {
                Row(
                    modifier = Modifier
                        .padding(12.dp)
                        .background(brush(), RoundedCornerShape(16.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "رویداد",
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.event),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                }
            } else if (discount != null) {
                Row(
                    modifier = Modifier
                        .padding(8.dp)
                        .background(brush(false), RoundedCornerShape(16.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "تخفیف ویژه",
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.gift),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                }
            }
        }

        // Scale and rotation for the like icon. The effect runs on first composition too, so a
        // post that is already liked plays the animation when it first appears. Turning the like
        // off runs nothing.
        val likeScale = remember { Animatable(1f) }
        val heartRotation = remember { Animatable(0f) }
        LaunchedEffect(isLiked) {
            if (isLiked) coroutineScope {
                animateLikeButton(likeScale, heartRotation)
            }
        }

        val bookmarkScale = remember { Animatable(1f) }
        val bookmarkRotation = remember { Animatable(0f) }
        // Same pattern for the bookmark icon. Running inside coroutineScope ties any coroutines
        // started by the animation to this effect, which is cancelled when the flag changes.
        LaunchedEffect(isBookmarked) {
            if (isBookmarked) coroutineScope {
                animateBookmarkButton(bookmarkScale, bookmarkRotation)
            }
        }

        // The title is bold, followed by two spaces and the description in the default style.
        val annotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                append(post.title)
            }
            append("  ")
            append(post.desc)
        }
        // For posts without media, the caption sits directly under the header, above the action
        // bar. The block near the end covers the other case.
        if (isPostWithoutCover) {
            ExpandableAnnotatedText(
                text = annotatedString,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
            )
        }

        val likeColor = animateColorAsState(
            targetValue = if (isLiked) Pink else MaterialTheme.colorScheme.onSurface,
            animationSpec = tween(400)
        )
        val bookmarkColor = animateColorAsState(
            targetValue = if (isBookmarked) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.onSurface,
            animationSpec = tween(400)
        )
        // The report button sits at the start. The weighted spacer pushes bookmark, share, comment
        // and like to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = { onReport(post) },
                modifier = Modifier.size(40.dp)
            ) {
                reportIcon()
            }
            Spacer(Modifier.weight(1f))
            // Tapping toggles the bookmark. Scale and rotation are read inside the graphicsLayer
            // block, so the animation redraws the icon without recomposing the row.
            IconButton(
                onClick = { onBookmark(post.id, !isBookmarked) },
                modifier = Modifier
                    .size(40.dp)
                    .graphicsLayer {
                        scaleX = bookmarkScale.value
                        scaleY = bookmarkScale.value
                        rotationZ = bookmarkRotation.value
                    }
            ) {
                Icon(
                    painter = painterResource(id = if (isBookmarked) R.drawable.bookmark else R.drawable.bookmark_border),
                    contentDescription = null,
                    modifier = Modifier.size(23.dp),
                    tint = bookmarkColor.value
                )
            }
            Spacer(Modifier.width(16.dp))
            IconButton(
                onClick = onShare,
                modifier = Modifier.size(40.dp)
            ) {
                shareIcon()
            }
            Spacer(Modifier.width(16.dp))
            Text(
                text = post.statics.commentCount.toString(),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold
            )
            IconButton(
                onClick = { onComment(post.id) },
                modifier = Modifier.size(40.dp)

            ) {
                commentIcon()
            }
            Spacer(Modifier.width(16.dp))
            // Example: likeCount 10 loaded with isLiked false. Liking here shows 11, and unliking
            // again shows 10.
            Text(
                text = adjustedLikeCount(post.statics.likeCount, post.isLiked, isLiked).toString(),
                color = if (isLiked) Pink else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold
            )
            // The like button sends the opposite of the current flag, and the graphicsLayer
            // applies the like animation values.
            IconButton(
                onClick = { onLike(post.id, !isLiked) },
                modifier = Modifier
                    .size(40.dp)
                    .graphicsLayer {
                        scaleX = likeScale.value
                        scaleY = likeScale.value
                        rotationZ = heartRotation.value
                    }
            ) {
                Icon(
                    painter = painterResource(id = if (isLiked) R.drawable.like_png else R.drawable.like_border_png),
                    contentDescription = null,
                    modifier = Modifier.size(23.dp),
                    tint = likeColor.value
                )
            }
        }

        // For posts with media, the caption follows the action bar.
        if (!isPostWithoutCover) {
            ExpandableAnnotatedText(
                text = annotatedString,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
            )
        }
        Spacer(Modifier.height(8.dp))
        // The discount section takes priority over the event section when a post carries both.
        if (discount != null) {
            StartEndTimeCell(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 8.dp),
                isEvent = false,
                isActive = discount.isActive,
                start = discount.startDate,
                end = discount.endDate
            )
            Spacer(Modifier.height(24.dp))
            // The highlight colour is used only while the discount is active and the code has not
            // been received. Otherwise the button turns the outline colour.
            val discountColor = animateColorAsState(
                targetValue = if (!isDiscountCodeReceived && discount.isActive) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.outline,
                animationSpec = tween(400)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // One of three labels, for ended, already received and not yet received. The click
                // is enabled only while the discount is active and not yet received.
                Text(
                    text = if (!discount.isActive) "تمام شد" else if (isDiscountCodeReceived) "دریافت شد" else "دریافت کد",
                    modifier = Modifier
                        .background(discountColor.value, RoundedCornerShape(12.dp))
                        .weight(1f)
                        .clickable(
                            enabled = discount.isActive && !isDiscountCodeReceived,
                            onClick = { onReceiveDiscount(post) }
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = if (discount.isActive) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.width(8.dp))
                // The percentage chip uses the error colour and shares the row equally with the
                // receive button.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .background(MaterialTheme.colorScheme.error, RoundedCornerShape(12.dp))
                        .weight(1f)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "${discount.percent}% تخفیف",
                        color = Color.White
                    )
                    Spacer(Modifier.width(6.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.discount),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
            // A confirmation box appears once the caller reports the code as received.
            if (isDiscountCodeReceived) {
                Spacer(Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outline,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.check),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = MaterialTheme.colorScheme.secondary
                    )
                    Text(
                        text = "کد تخفیف برای شما در بخش پیام‌ها ارسال شد.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.titleSmall,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
        } else if (busEvent != null) {
            // The event section has the same layout as the discount one, plus location, capacity
            // and price.
            StartEndTimeCell(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 8.dp),
                isEvent = true,
                isActive = busEvent.isActive,
                start = busEvent.startDate,
                end = busEvent.endDate
            )
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = busEvent.locName,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(Modifier.width(4.dp))
                Icon(
                    painter = painterResource(id = R.drawable.location),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            Spacer(Modifier.height(6.dp))
            // Three capacity layouts: null shows an unlimited label, zero registered users shows
            // only the capacity, and otherwise the count and a progress bar are shown.
            val capacity = busEvent.capacity
            if (capacity == null) {
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "ظرفیت نامحدود",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.group),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            } else if (busEvent.users == 0) {
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "ظرفیت: $capacity نفر",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.group),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "${busEvent.users} / $capacity نفر",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = "ظرفیت"
                    )
                }
                // Capacity bar, filled by the share of registered users
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .height(12.dp)
                        .clip(RoundedCornerShape(50))
                        .background(MaterialTheme.colorScheme.outline)
                        .rotate(180f)
                ) {
                    // The fill width is the share of registered users. For example, 30 of 120
                    // gives 0.25. The outer box is rotated 180 degrees, so the fill grows from the
                    // opposite edge to its default start.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(busEvent.users.toFloat() / capacity.toFloat())
                            .fillMaxHeight()
                            .background(
                                Brush.horizontalGradient(
                                    colors = listOf(
                                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.6f),
                                        MaterialTheme.colorScheme.primaryContainer
                                    )
                                ), shape = RoundedCornerShape(8.dp)
                            )
                    )
                }
            }
            // Register button colour: highlighted only while the event is active and the user has
            // not registered.
            val eventColor = animateColorAsState(
                targetValue = if (!isEventRegistered && busEvent.isActive) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.outline,
                animationSpec = tween(400)
            )
            Spacer(Modifier.height(24.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // One of three labels, for ended, registered and open. The click is enabled only
                // while the event is active and the user has not registered.
                Text(
                    text = if (!busEvent.isActive) "تمام شد" else if (isEventRegistered) "ثبت‌نام کردید" else "ثبت‌نام",
                    modifier = Modifier
                        .background(eventColor.value, RoundedCornerShape(12.dp))
                        .weight(1f)
                        .clickable(
                            enabled = busEvent.isActive && !isEventRegistered,
                            onClick = { onRegisterEvent(post) }
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = if (busEvent.isActive) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.width(8.dp))
                // The price chip shows the event's price text next to the price icon, in a
                // half-transparent outline colour.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                        .weight(1f)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = busEvent.priceText
                    )
                    Spacer(Modifier.width(6.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.price),
                        contentDescription = null
                    )
                }
            }
            // A confirmation box shown after the caller reports a successful registration.
            if (isEventRegistered) {
                Spacer(Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outline,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.check),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp),
                        tint = MaterialTheme.colorScheme.primaryContainer
                    )
                    Text(
                        text = "رزرو شما با موفقیت انجام شد. بزودی با شما تماس خواهیم گرفت.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        color = MaterialTheme.colorScheme.primaryContainer,
                        style = MaterialTheme.typography.titleSmall,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * The like count as the user sees it: the loaded count, one more once liked here, one less once
 * unliked here.
 */
fun adjustedLikeCount(count: Int, originallyLiked: Boolean, isLiked: Boolean): Int = when {
    // originallyLiked is the flag from when the post was loaded, so count already includes that
    // like. Only a current flag that differs shifts the count by one.
    isLiked && !originallyLiked -> count + 1
    !isLiked && originallyLiked -> count - 1
    else -> count
}

/**
 * All three action icons are 23 dp with no content description. The report icon uses the muted
 * onSurfaceVariant tint, while share and comment use onSurface.
 */
@Composable
private fun reportIcon() {
    Icon(painterResource(R.drawable.report), null, Modifier.size(23.dp), MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
private fun shareIcon() {
    Icon(painterResource(R.drawable.share_png), null, Modifier.size(23.dp), MaterialTheme.colorScheme.onSurface)
}

@Composable
private fun commentIcon() {
    Icon(painterResource(R.drawable.commentt), null, Modifier.size(23.dp), MaterialTheme.colorScheme.onSurface)
}
