/*
 * Shows one post on a full screen, with a close button above a scrolling posts section and the
 * section's dialogs. SinglePostEntry hands everything to the private SinglePostScreen. That screen
 * builds one posts-section state for the given post id and shares it with the list, the dialogs,
 * the detail-view tracker and the comments effect. Comments are opened once, on first composition,
 * when the caller asks for them.
 */
package com.garmetix.ui.singlepost

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmetix.R
import com.garmetix.analytics.TrackDetailPageView
import com.garmetix.ui.components.PostsSectionDialogs
import com.garmetix.ui.components.PostsSectionState
import com.garmetix.ui.components.postsSection
import com.garmetix.ui.components.rememberPostsSectionState
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * Public entry point that forwards its arguments unchanged, so callers must always supply
 * innerPadding.
 */
@Composable
fun SinglePostEntry(
    innerPadding: PaddingValues,
    onClose: () -> Unit,
    onBusClick: (Int) -> Unit,
    postId: Int,
    showComments: Boolean
) {
    SinglePostScreen(innerPadding, onClose, onBusClick, postId, showComments)
}

/**
 * Only the preview relies on the zero default for innerPadding.
 */
@Composable
private fun SinglePostScreen(
    innerPadding: PaddingValues = PaddingValues(0.dp, 0.dp),
    onClose: () -> Unit,
    onBusClick: (Int) -> Unit,
    postId: Int,
    showComments: Boolean
) {
    val postsSectionState = rememberPostsSectionState(
        onBusClick = onBusClick,
        postId = postId
    )

    // The remember keys rebuild the callback only when the state or postId changes. The tracker
    // gets a stable lambda that passes postId and the received value to onDetailViewed.
    TrackDetailPageView(
        postId = postId,
        onDetailViewed = remember(postsSectionState, postId) {
            { dwellMs -> postsSectionState.onDetailViewed(postId, dwellMs) }
        }
    )

    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IconButton(
            onClick = onClose,
            modifier = Modifier.align(Alignment.End).padding(horizontal = 0.dp, vertical = 8.dp)
        ) {
            Icon(
                painterResource(R.drawable.back),
                null
            )
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            postsSection(postsSectionState)
        }
    }

    PostsSectionDialogs(postsSectionState)

    // The Unit key makes this run only once. If showComments or postId change later, comments are
    // not opened again.
    LaunchedEffect(Unit) {
        if (showComments) {
            postsSectionState.showComments(postId)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    GarmetixTheme(ThemeMode.DARK) {
        SinglePostScreen(
            onClose = {},
            onBusClick = {},
            postId = 2,
            showComments = false
        )
    }
}
