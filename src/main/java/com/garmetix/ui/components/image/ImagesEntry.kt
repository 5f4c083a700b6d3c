/*
 * Shows a full-screen, black-backed pager over paired image and video URLs, with a fading top bar
 * of actions and, when there is more than one item, a strip of thumbnails at the bottom.
 * ImagesEntry builds the paired items and keeps the pager, the thumbnail list, the overlay and
 * landscape flags and one shared playback state, then wires effects that react to page changes,
 * pager scrolling, rotation and a new currentIndex. VideoPage shows the player only on the current
 * page whose URL the shared playback state holds, and shows the cover otherwise. formatTime turns
 * milliseconds into the minutes and seconds label under the seek bar.
 */
package com.garmetix.ui.components.image

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.garmetix.FullVideoPlaybackState
import com.garmetix.R
import com.garmetix.rememberFullVideoPlaybackState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop

/**
 * The page the pager may show for [index]: the same clamp to 0..last as the thumbnails use.
 */
internal fun pageForIndex(last: Int, index: Int): Int = index.coerceIn(0, last)

/**
 * Full-screen media viewer. [imageUrls] and [videoUrls] run side by side: item i shows image i, and
 * plays video i when that one is not blank.
 */
@kotlin.OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImagesEntry(
    innerPadding: PaddingValues,
    imageUrls: List<String>,
    videoUrls: List<String>,
    currentIndex: Int,
    navigateBack: () -> Unit,
    vm: ImagesVM = hiltViewModel(),
) {
    // The list is as long as the longer input, so a missing image becomes an empty cover URL and a
    // missing or blank video leaves the item image-only. For example, three images with videos
    // ["a", " "] give a video at index 0 only: index 1 is blank and index 2 is missing. The list
    // is rebuilt whenever either input list changes.
    val items = remember(imageUrls, videoUrls) {
        List(maxOf(imageUrls.size, videoUrls.size)) { i ->
            ImagesVM.MediaItemUi(imageUrls.getOrNull(i).orEmpty(), videoUrls.getOrNull(i)?.takeIf { it.isNotBlank() })
        }
    }
    // The highest valid page index, used by every clamp of a requested index to a page.
    val last = items.lastIndex
    val scope = rememberCoroutineScope()
    // The opening page is clamped, so currentIndex 7 with five items opens page 4, and -2 opens
    // page 0.
    val pagerState = rememberPagerState(initialPage = pageForIndex(last, currentIndex)) { items.size }
    // Readers of this derived value recompose only when the settled page changes, not on every
    // frame of a swipe.
    val currentPage = remember { derivedStateOf { pagerState.currentPage } }
    val thumbsState = rememberLazyListState()
    val playback = rememberFullVideoPlaybackState()
    // Both flags are saveable, so they survive the activity recreation that the landscape request
    // itself can cause.
    val showOverlay = rememberSaveable { mutableStateOf(true) }
    val isLandscape = rememberSaveable { mutableStateOf(false) }
    // While a download runs, this flag disables the download button and swaps its icon for a
    // spinner.
    val isDownloading by vm.isDownloading.collectAsStateWithLifecycle()

    val view = LocalView.current
    val inPreview = LocalInspectionMode.current

    // Light icons over the black viewer; the old appearance comes back on leaving.
    DisposableEffect(Unit) {
        // In preview the window and the Activity cast below are skipped, and a disposable from
        // VideoPageNoopDisposable is returned instead.
        if (inPreview) return@DisposableEffect VideoPageNoopDisposable()
        val controller = WindowCompat.getInsetsController((view.context as Activity).window, view)
        // The current light-bar flags are read before they are overwritten, so they can be handed
        // to ImagesEntryDisposable with the controller.
        val oldStatus = controller.isAppearanceLightStatusBars
        val oldNav = controller.isAppearanceLightNavigationBars
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
        ImagesEntryDisposable(controller, oldStatus, oldNav)
    }
    // Keyed on Unit, this effect runs once when the screen enters composition, and its disposable
    // gets the preview flag, the view and the landscape flag.
    DisposableEffect(Unit) {
        ImagesScreenOrientationReset(inPreview, view, isLandscape)
    }
    // Rotate turns the screen to landscape and hides the bars; turning back restores both.
    LaunchedEffect(isLandscape.value) {
        // The key is the flag's value, so this reruns on every toggle and also on first
        // composition with a restored value.
        if (inPreview) return@LaunchedEffect
        val activity = view.context as Activity
        val controller = WindowCompat.getInsetsController(activity.window, view)
        if (isLandscape.value) {
            // SENSOR_LANDSCAPE allows either landscape direction, while UNSPECIFIED hands the
            // choice back to the system.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
    // Only a page change counts, not the page the viewer (or a recreated activity) opens on.
    LaunchedEffect(pagerState) {
        // snapshotFlow first emits the page it starts on, which drop(1) discards, so the collector
        // built from playback, the overlay flag and the landscape flag sees only later pages.
        snapshotFlow { pagerState.currentPage }.drop(1).collect(ImagesScreenStop(playback, showOverlay, isLandscape))
    }
    LaunchedEffect(pagerState, thumbsState) {
        // This emits each change of isScrollInProgress, starting with its current value, to a
        // collector given the thumbnail list state and the derived current page.
        snapshotFlow { pagerState.isScrollInProgress }.collect(ImagesScreenThumbScroll(thumbsState, currentPage))
    }
    LaunchedEffect(currentIndex) {
        // A caller that passes a new currentIndex causes a scroll only when the pager is not
        // already on the clamped page, so an index that maps to the current page does nothing.
        if (pagerState.currentPage != pageForIndex(last, currentIndex)) {
            ImagesScreenPageScroll(scope, pagerState, currentIndex, last).invoke()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            key = ImagesScreenItemKey({ index, _ -> index }, items),
        ) { page ->
            val item = items[page]
            // A tap anywhere on a page toggles the overlay, and the null indication means no
            // ripple is drawn.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { showOverlay.value = !showOverlay.value },
                contentAlignment = Alignment.Center
            ) {
                // Copied to a local so the null check smart-casts it to a non-null String.
                val videoUrl = item.videoUrl
                if (videoUrl != null) {
                    // A page counts as current by comparing with the derived page, and the larger
                    // bottom padding keeps the seek bar above the thumbnail strip, which only
                    // shows with more than one item.
                    VideoPage(
                        coverUrl = item.coverUrl,
                        videoUrl = videoUrl,
                        isCurrent = page == currentPage.value,
                        playback = playback,
                        showOverlay = showOverlay.value,
                        bottomPadding = if (items.size > 1) 132.dp else 24.dp,
                    )
                } else {
                    // Loading and failure show the same placeholder, and Fit keeps the whole image
                    // visible inside the black background.
                    AsyncImage(
                        model = item.coverUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.pl_square),
                        error = painterResource(R.drawable.pl_square),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }

        // innerPadding keeps the top bar clear of the insets the caller passes in.
        AnimatedVisibility(
            visible = showOverlay.value,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(innerPadding),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // getOrNull means an empty item list gives null, which hides the download and share
            // buttons.
            val item = items.getOrNull(currentPage.value)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = navigateBack) {
                    Icon(painterResource(R.drawable.close), contentDescription = null, tint = Color.White)
                }
                Spacer(Modifier.weight(1f))
                IconButton(onClick = { isLandscape.value = !isLandscape.value }) {
                    Icon(painterResource(R.drawable.rotate), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
                }
                // Only image items get a download button.
                if (item != null && item.videoUrl == null) {
                    IconButton(onClick = { vm.downloadImage(item.coverUrl) }, enabled = !isDownloading) {
                        if (isDownloading) {
                            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                        } else {
                            Icon(painterResource(R.drawable.download), contentDescription = null, tint = Color.White)
                        }
                    }
                }
                if (item != null) {
                    // Sharing picks the video link when the item has one, and the cover image
                    // otherwise.
                    IconButton(onClick = {
                        val videoUrl = item.videoUrl
                        if (videoUrl != null) vm.shareVideoLink(videoUrl) else vm.shareImage(item.coverUrl)
                    }) {
                        Icon(painterResource(R.drawable.share), contentDescription = null, tint = Color.White)
                    }
                }
            }
        }

        // The strip needs both the overlay and at least two items.
        AnimatedVisibility(
            visible = showOverlay.value && items.size > 1,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(innerPadding),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // scope and currentPage are not keys, but both are remembered objects that stay the
            // same across recompositions.
            val thumbContent = remember(items, pagerState, last) {
                ImagesItemContent(items, scope, pagerState, last, currentPage)
            }
            LazyRow(
                state = thumbsState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Thumbnails use the same key factory as the pager, and each one is drawn through
                // ImagesPagerThumbItems with this item scope and its index.
                items(
                    count = items.size,
                    key = ImagesScreenItemKey({ index, _ -> index }, items),
                    contentType = ImagesScreenContentType(items),
                ) { index ->
                    thumbContent.ImagesPagerThumbItems(this, index)
                }
            }
        }
    }
}

/**
 * A video page: the cover with a play button until the shared player renders this video, then the
 * video with a seek bar while the overlay shows.
 */
@kotlin.OptIn(ExperimentalMaterial3Api::class)
@OptIn(UnstableApi::class)
@Composable
private fun VideoPage(
    coverUrl: String,
    videoUrl: String,
    isCurrent: Boolean,
    playback: FullVideoPlaybackState,
    showOverlay: Boolean,
    bottomPadding: androidx.compose.ui.unit.Dp,
) {
    val player = playback.player
    // Both conditions must hold: a current page whose video has not been started, or a page that
    // shares the playing URL but is not current, stays inactive and shows its cover.
    val active = isCurrent && playback.currentUrl == videoUrl
    // These per-page values are written by the player listener while the page is active and reset
    // by the effect below when it is not.
    val playbackState = remember { mutableIntStateOf(Player.STATE_IDLE) }
    val duration = remember { mutableLongStateOf(0L) }
    val isPlaying = remember { mutableStateOf(false) }
    val playWhenReady = remember { mutableStateOf(false) }
    val hasError = remember { mutableStateOf(false) }
    val hasFirstFrame = remember { mutableStateOf(false) }
    // The starting aspect is 16/9, about 1.78, which sizes the player view until the value
    // changes.
    val videoAspect = remember { mutableFloatStateOf(16f / 9f) }
    var position by remember { mutableLongStateOf(0L) }
    // Holds the slider fraction while the user drags, and null means the slider follows the
    // playback position.
    val seekTo = remember { mutableStateOf<Float?>(null) }

    // A page that lost the player starts over from its cover.
    LaunchedEffect(active) {
        if (!active) {
            playbackState.intValue = Player.STATE_IDLE
            isPlaying.value = false
            playWhenReady.value = false
            hasError.value = false
            hasFirstFrame.value = false
            position = 0L
        }
    }
    // The listener is attached only while active, and keying on the player too means a different
    // player instance gets a fresh listener, while the disposable receives both.
    DisposableEffect(active, player) {
        if (!active) return@DisposableEffect VideoPageNoopDisposable()
        val listener = VideoPageListener(player, playbackState, duration, isPlaying, playWhenReady, hasError, hasFirstFrame, videoAspect)
        player.addListener(listener)
        VideoPageListenerDisposable(player, listener)
    }
    LaunchedEffect(active, isPlaying.value) {
        // The position is polled every 250 ms while playing; when either key changes the coroutine
        // is cancelled, so a pause freezes the position at the last poll.
        while (active && isPlaying.value) {
            position = player.currentPosition
            delay(250)
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (active) {
            // The view exists only while active; the built-in controller is off because the play
            // button and slider below replace it, and onRelease detaches the player from the view.
            AndroidView(
                factory = { ctx ->
                    PlayerView(ctx).apply {
                        useController = false
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                        this.player = player
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(videoAspect.floatValue),
                onRelease = { it.player = null },
                update = { it.player = player },
            )
        }
        // The cover is drawn after the player view, so it sits on top until the first frame
        // arrives, and it comes back on error or when inactive.
        if (!active || hasError.value || !hasFirstFrame.value) {
            AsyncImage(
                model = coverUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        // The spinner shows only while buffering with playWhenReady set, so a paused video that
        // buffers shows the play button instead.
        val isBuffering = active && playbackState.intValue == Player.STATE_BUFFERING && playWhenReady.value
        if (isBuffering) {
            CircularProgressIndicator(color = Color.White)
        } else if (!active || !isPlaying.value || showOverlay) {
            val playing = active && isPlaying.value
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.4f), CircleShape)
                    .border(1.dp, MaterialTheme.colorScheme.primary, CircleShape)
                    .clickable { if (playing) playback.pause() else playback.play(videoUrl) },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(if (playing) R.drawable.pause else R.drawable.play),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = Color.White.copy(alpha = 0.9f)
                )
            }
        }

        // A positive duration is required, which also keeps the fraction below from dividing by
        // zero.
        if (active && showOverlay && duration.longValue > 0) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = bottomPadding)
            ) {
                // With position 30000 ms and duration 120000 ms the slider sits at 0.25, and a
                // drag in progress overrides this.
                Slider(
                    value = seekTo.value ?: (position.toFloat() / duration.longValue).coerceIn(0f, 1f),
                    onValueChange = { seekTo.value = it },
                    onValueChangeFinished = {
                        seekTo.value?.let {
                            // A release at 0.25 of 120000 ms seeks to 30000 ms, and setting the
                            // position right away keeps the slider from jumping back before the
                            // next poll.
                            position = (it * duration.longValue).toLong()
                            playback.seekTo(position)
                        }
                        seekTo.value = null
                    },
                    thumb = {
                        Box(
                            modifier = Modifier
                                .size(30.dp)
                                .background(Color.White, CircleShape)
                                .border(2.dp, MaterialTheme.colorScheme.secondary, CircleShape)
                        )
                    },
                    track = { sliderState ->
                        SliderDefaults.Track(
                            sliderState = sliderState,
                            colors = SliderDefaults.colors(
                                activeTrackColor = MaterialTheme.colorScheme.secondary,
                                inactiveTrackColor = Color.White.copy(0.3f),
                            ),
                            drawStopIndicator = null,
                            thumbTrackGapSize = 0.dp
                        )
                    },
                )
                // Shows elapsed and total time, both formatted by formatTime.
                Text(
                    text = "${formatTime(position)} / ${formatTime(duration.longValue)}",
                    color = Color.White,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}

private fun formatTime(ms: Long): String {
    // Integer division drops the sub-second part, so 125400 ms becomes 125 seconds.
    val totalSeconds = ms / 1000
    // Minutes are not split into hours: 125 seconds gives "2:05", and 3723 seconds gives "62:03".
    return "%d:%02d".format(totalSeconds / 60, totalSeconds % 60)
}
