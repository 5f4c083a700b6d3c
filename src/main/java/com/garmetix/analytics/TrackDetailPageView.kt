package com.garmetix.analytics

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

/**
 * Measures how long the detail page of [postId] stays in composition and hands that time to
 * [onDetailViewed] in milliseconds when it leaves, or when [postId] changes.
 */
@Composable
fun TrackDetailPageView(
    postId: Int,
    onDetailViewed: (Long) -> Unit,
) {
    val currentOnDetailViewed by rememberUpdatedState(onDetailViewed)
    DisposableEffect(postId) {
        val start = SystemClock.elapsedRealtime()
        onDispose { currentOnDetailViewed(SystemClock.elapsedRealtime() - start) }
    }
}
