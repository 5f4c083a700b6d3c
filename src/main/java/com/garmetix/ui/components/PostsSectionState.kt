/*
 * Groups what a posts list section shares: the paged items, the view-model UI state read through a
 * Compose State, the callbacks, and observable flags for comments, reporting and refresh. Callers
 * change the flags through refresh, showComments, hideComments, requestReport and dismissReport.
 * Each flag is snapshot state, so composables reading it recompose on change.
 */
package com.garmetix.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.garmetix.VideoPlaybackState
import com.garmetix.ui.home.PostItemUi

class PostsSectionState(
    val items: LazyPagingItems<PostItemUi>,
    private val uiState: State<PostsLazyVM.UiState>,
    val showInProfile: Boolean,
    val containerWidthPx: Int,
    val onBusClick: (Int) -> Unit,
    val onRegisterEvent: (Int) -> Unit,
    val onGetDiscountCode: (Int) -> Unit,
    val onToggleFollow: (Int, Boolean) -> Unit,
    val onToggleLike: (Int, Boolean) -> Unit,
    val onToggleBookmark: (Int, Boolean) -> Unit,
    val onRefresh: () -> Unit,
    val onProfileClicked: (Int) -> Unit,
    val onShareClicked: (Int) -> Unit,
    val onImpression: ((Int, Long, Int) -> Unit)?,
    val onDetailViewed: (Int, Long) -> Unit,
    val videoPlayback: VideoPlaybackState,
) {
    /**
     * Reads uiState.value on each access, so readers always get the current state and recompose
     * when it changes.
     */
    val ui: PostsLazyVM.UiState get() = uiState.value

    /**
     * A value of -1 means no post's comments are shown; hideComments restores it but leaves
     * isSendCommentsShowing unchanged.
     */
    internal var commentsShowingId by mutableIntStateOf(-1)
    internal var isSendCommentsShowing by mutableStateOf(false)

    internal var postToReport by mutableStateOf<PostItemUi?>(null)
    internal var isUserRefreshing by mutableStateOf(false)

    val isRefreshing: Boolean
        get() = isUserRefreshing

    /**
     * Sets the flag before reloading, so isRefreshing already reads true as the paging refresh
     * starts.
     */
    fun refresh() {
        isUserRefreshing = true
        items.refresh()
    }

    fun showComments(postId: Int) {
        commentsShowingId = postId
        isSendCommentsShowing = true
    }

    fun hideComments() {
        commentsShowingId = -1
    }

    fun requestReport(post: PostItemUi) {
        postToReport = post
    }

    fun dismissReport() {
        postToReport = null
    }
}
