/*
 * Builds and renders a paged feed of posts inside a lazy list. rememberPostsSectionState connects
 * a Hilt view model's paging flow and UI state to a PostsSectionState holder. It sends the initial
 * query once and sends it again whenever the filters change. postsSection reads that holder and
 * emits either a single placeholder item or the post rows, followed by an append footer and a
 * bottom spacer. PostsSectionDialogs shows the report dialog and the comments sheet from fields on
 * the same holder, so the report dialog and comments sheet appear when the holder's fields are
 * set.
 */
package com.garmetix.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.garmetix.rememberVideoPlaybackState
import com.garmetix.analytics.model.PositionType
import com.garmetix.ui.business.panel.post.PostSortType
import com.garmetix.ui.business.panel.post.PostType
import com.garmetix.ui.comment.CommentsScreen
import com.garmetix.ui.report.ReportDialog
import com.garmetix.utils.doIfLogin

/**
 * Creates the holder for one feed, wiring each user action to the view model and keeping the
 * paging items and UI state as collected Compose state.
 */
@SuppressLint("ConfigurationScreenWidthDp")
@Composable
fun rememberPostsSectionState(
    onBusClick: (Int) -> Unit = {},
    postId: Int? = null,
    busId: Int? = null,
    isBookmarks: Boolean = false,
    showInProfile: Boolean = false,
    postType: PostType = PostType.ALL,
    postSortType: PostSortType = PostSortType.NEWEST,
    term: String = "",
    isPopularEvents: Boolean = false,
    isPopularDiscounts: Boolean = false,
    positionType: PositionType? = null,
    trackImpressions: Boolean = true,
    vm: PostsLazyVM = hiltViewModel(),
): PostsSectionState {
    // Keyed on Unit, so the initial query parameters are sent only on first composition; later
    // changes to postId, busId, isBookmarks or the popular flags do not resend them.
    LaunchedEffect(Unit) {
        vm.initQuery(
            isPopularEvents = isPopularEvents,
            isPopularDiscounts = isPopularDiscounts,
            postId = postId,
            busId = busId,
            isBookmarks = isBookmarks
        )
    }
    // Runs on first composition and again whenever type, sort or search term changes, so the view
    // model receives each new filter combination.
    LaunchedEffect(postType, postSortType, term) { vm.onQueryChange(postType, postSortType, term) }
    val items = vm.pagingFlow.collectAsLazyPagingItems()
    val ui = vm.uiState.collectAsState()
    val density = LocalDensity.current
    // Converts the screen width from dp to pixels, for example 360 dp at density 3.0 gives 1080
    // px, and passes it to each PostCell.
    val containerWidth = with(density) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }
    val videoPlaybackState = rememberVideoPlaybackState()

    // The holder is rebuilt only when one of these keys changes; showInProfile and
    // videoPlaybackState are not keys, so their values are read when the holder is built.
    val state = remember(items, ui, containerWidth, vm, onBusClick, positionType, trackImpressions) {
        PostsSectionState(
            items = items,
            uiState = ui,
            showInProfile = showInProfile,
            containerWidthPx = containerWidth,
            onBusClick = onBusClick,
            onRegisterEvent = vm::onRegisterEvent,
            onGetDiscountCode = vm::onGetDiscountCode,
            onToggleFollow = vm::onToggleFollow,
            onToggleLike = vm::onToggleLike,
            onToggleBookmark = vm::onToggleBookmark,
            onRefresh = { items.refresh() },
            onProfileClicked = vm::onProfileClicked,
            onShareClicked = vm::onShareClicked,
            onImpression = if (trackImpressions) {
                { postId: Int, durationSec: Long, position: Int ->
                    vm.onPostImpression(postId, durationSec, position, positionType)
                }
            } else null,
            onDetailViewed = vm::onPostDetailViewed,
            videoPlayback = videoPlaybackState
        )
    }

    // Clears the user refresh flag once refresh leaves Loading, whether it ends in NotLoading or
    // Error.
    LaunchedEffect(items.loadState.refresh) {
        if (items.loadState.refresh !is LoadState.Loading) state.isUserRefreshing = false
    }
    return state
}

@Composable
fun PostsSectionDialogs(state: PostsSectionState) {
    // The report dialog needs both a pending post and that post's bus; if the post has no bus, no
    // dialog is shown.
    state.postToReport?.let { post ->
        post.bus?.let { bus ->
            ReportDialog(
                postId = post.id,
                busId = bus.busId,
                busName = bus.title,
                onDismiss = state::dismissReport,
            )
        }
    }
    // A comments id of -1 means no sheet is open; any other value opens the sheet for that post
    // id.
    if (state.commentsShowingId != -1) CommentsScreen(
        postId = state.commentsShowingId,
        isVisible = true,
        isSendCommentVisible = state.isSendCommentsShowing,
        onDismiss = state::hideComments,
        onDismissStarted = { state.isSendCommentsShowing = false },
    )
}

/**
 * Adds the feed's items to an enclosing LazyColumn, choosing the item set from the current refresh
 * state and item count.
 */
fun LazyListScope.postsSection(state: PostsSectionState) {
    val items = state.items
    val refreshState = items.loadState.refresh
    val appendState = items.loadState.append
    val isRefreshing = refreshState is LoadState.Loading
    // A refresh error replaces the list only when nothing is loaded; if items are already present,
    // they stay visible and the error is not shown here.
    val refreshError = refreshState is LoadState.Error && items.itemCount == 0
    // Empty means no items, no refresh in progress and no refresh error. Because of the checks
    // above, at most one placeholder branch can match.
    val isEmptyState = items.itemCount == 0 && !isRefreshing && !refreshError

    // While refreshing, on a refresh error with no items, or when empty, only a single placeholder item is shown.
    when {
        isRefreshing -> {
            item(key = "posts_skeleton", contentType = "skeleton") {
                SimpleLoading(Modifier.fillMaxWidth().padding(40.dp).animateItem())
            }
            return
        }
        refreshError -> {
            item(key = "posts_refresh_error", contentType = "refresh_error") {
                Retry(
                    Modifier
                        .fillMaxWidth()
                        .padding(40.dp)
                        .animateItem(),
                    null,
                    onRetry = items::retry,
                )
            }
            return
        }
        isEmptyState -> {
            item(key = "posts_empty", contentType = "empty") {
                Empty(Modifier.padding(horizontal = 16.dp).animateItem())
            }
            return
        }
    }

    // Keys of the form post_<id> keep rows stable across pages and refreshes, so animateItem can
    // animate moves rather than redraw rows.
    items(
        count = items.itemCount,
        key = items.itemKey { "post_${it.id}" },
        contentType = items.itemContentType { "post" },
    ) { index ->
        val post = items[index] ?: return@items
        val ui = state.ui
        Column(modifier = Modifier.animateItem()) {
            // Each flag prefers the optimistic value in the UI state maps over the server value.
            // For example, if post.isLiked is false but changedLikePostIds holds true for that id,
            // the post is shown as liked. The follow lookup uses -1 when the post has no bus.
            PostCell(
                post = post,
                showingInProfile = state.showInProfile,
                isLiked = ui.changedLikePostIds[post.id] ?: post.isLiked,
                isDiscountCodeReceived = ui.receivedDiscountCodePostIds[post.id] ?: false,
                isEventRegistered = ui.changedRegisteredEventPostIds[post.id] ?: false,
                isBookmarked = ui.changedBookmarkPostIds[post.id] ?: post.isBookmarked,
                isBusFollowed = ui.changedFollowBusIds[post.bus?.busId ?: -1] ?: post.bus?.isFollowed ?: false,
                onProfileClick = {
                    state.onProfileClicked(post.id)
                    state.onBusClick(post.bus?.busId ?: -1)
                },
                onFollow = state.onToggleFollow,
                onLike = state.onToggleLike,
                onComment = { postId -> state.showComments(postId) },
                onShare = { state.onShareClicked(post.id) },
                onBookmark = state.onToggleBookmark,
                onReceiveDiscount = { post -> state.onGetDiscountCode(post.id) },
                onRegisterEvent = { post -> state.onRegisterEvent(post.id) },
                onReport = { post -> doIfLogin(ui.isLogin) { state.requestReport(post) } },
                containerWidthPx = state.containerWidthPx,
                videoPlayback = state.videoPlayback,
                onImpression = state.onImpression?.let { callback ->
                    { durationSec: Long -> callback(post.id, durationSec, index) }
                },
            )
            // The divider's vertical padding gives the gap between consecutive posts.
            HorizontalDivider(modifier = Modifier.padding(vertical = 25.dp))
        }
    }
    // The footer reflects only the append state: a spinner while the next page loads, or a retry
    // control if it failed.
    when (appendState) {
        is LoadState.Loading -> item(key = "posts_append_loading", contentType = "append_loading") {
            SimpleLoading(Modifier.fillMaxWidth().animateItem())
        }
        is LoadState.Error -> item(key = "posts_append_error", contentType = "append_error") {
            Retry(
                Modifier
                    .fillMaxWidth()
                    .animateItem(),
                null,
                onRetry = items::retry,
            )
        }
        else -> {}
    }
    // The spacer is added after the rows and footer, but not in the placeholder states, because
    // those branches return early.
    item(key = "posts_bottom_spacer", contentType = "bottom_spacer") {
        Spacer(Modifier.height(150.dp).animateItem())
    }
}
