/*
 * Renders a paged comment thread as a LazyColumn that shows one of four states: a loading
 * skeleton, a refresh-error retry row, an empty placeholder, or the paged rows followed by an
 * append footer for loading or errors. Each row goes through CommentsListItem, which picks a
 * layout by the kind of CommentListItem. Comments and replies whose id is in the deleted set
 * animate out of view, and a map of locally toggled likes overrides the liked flag loaded with
 * each comment. A helper wraps a fixed list as paging items for previews.
 */
package com.garmetix.ui.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.components.Retry
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds the list body from the paging state and callbacks. refreshLoading, refreshError and
 * isEmpty are checked in that order, so only the first true one decides what is shown. The scope
 * passed in drives the row visibility animations.
 */
@Composable
internal fun commentsListLambda10(
    listState: LazyListState,
    refreshLoading: Boolean,
    refreshError: Boolean,
    items: LazyPagingItems<CommentListItem>,
    isEmpty: Boolean,
    deletedIds: Set<Int>,
    changedLikeIds: Map<Int, Boolean>,
    onLike: (Int, Boolean) -> Unit,
    onDelete: (Int) -> Unit,
    onReply: (CommentItemUi) -> Unit,
    onLoadReplies: (Int) -> Unit,
    appendState: LoadState,
    scope: ColumnScope,
) {

    // The content lambda is remembered against every input, so a new lambda and a fresh list
    // layout are built only when one of these values changes.
    LazyColumn(
        modifier = Modifier.fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .imePadding(),
        state = listState,

        content = remember(
            refreshLoading,
            refreshError,
            items,
            isEmpty,
            scope,
            deletedIds,
            changedLikeIds,
            onLike,
            onDelete,
            onReply,
            onLoadReplies,
            appendState,
        ) {
            {
                // Example: if refreshLoading and refreshError are both true, only the skeleton row
                // is emitted, because the loading check comes first.
                if (refreshLoading) {
                    // Fixed string keys for the state rows can't clash with the prefixed keys of
                    // the paged rows.
                    item(key = "skeleton") {
                        ComposableSingletonsCommentListScreen.loadingItemWithPadding(this)
                    }
                } else if (refreshError) {
                    item(key = "refresh_error") {
                        // Calling retry on the paging items retries the failed load, so the list
                        // can leave this error state without a separate reload path.
                        Retry(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp),
                            error = null,
                            onRetry = {
                                items.retry()
                            }
                        )
                    }
                } else if (isEmpty) {
                    item(key = "empty") {
                        ComposableSingletonsCommentListScreen.emptyItem(this)
                    }
                } else {
                    // Keys carry a prefix for each kind, so a comment and a reply with the same id
                    // stay distinct, for example "c-7" and "r-3-7". A reply key also holds its
                    // parent id. peek reads an item without marking it as accessed, so computing
                    // keys does not trigger page loads.
                    items(
                        count = items.itemCount,
                        key = { index ->
                            when (val item = items.peek(index)) {
                                is CommentListItem.Comment -> "c-${item.ui.id}"
                                is CommentListItem.TopPendingComment -> "t-${item.ui.id}"
                                is CommentListItem.Reply -> "r-${item.parentId}-${item.ui.id}"
                                is CommentListItem.ReplyState -> "rs-${item.parentId}"
                                // Placeholders for pages that have not loaded yet are keyed by
                                // position, so their keys change if the rows shift.
                                null -> "placeholder-$index"
                            }
                        },
                        contentType = { index ->
                            when (items.peek(index)) {
                                is CommentListItem.Comment -> ContentType.COMMENT
                                is CommentListItem.TopPendingComment -> ContentType.COMMENT
                                is CommentListItem.Reply -> ContentType.REPLY
                                is CommentListItem.ReplyState -> ContentType.REPLY_STATE
                                // Pending top comments share the COMMENT content type with loaded
                                // comments, so their row layouts can be reused for each other.
                                null -> ContentType.PLACEHOLDER
                            }
                        }
                    ) { index ->
                        CommentsListItem(
                            items,
                            scope,
                            deletedIds,
                            changedLikeIds,
                            onLike,
                            onReply,
                            onDelete,
                            onLoadReplies,
                            index
                        )
                    }
                    // The append footer only appears when rows are shown. A NotLoading append
                    // state adds nothing.
                    when (appendState) {
                        is LoadState.Loading -> {
                            item(key = "append_loading") {
                                ComposableSingletonsCommentListScreen.loadingItem(this)
                            }
                        }

                        is LoadState.Error -> {
                            item(key = "append_error") {
                                Retry(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    error = null,
                                    onRetry = {
                                        items.retry()
                                    },
                                )
                            }
                        }

                        else -> Unit
                    }
                }
                // The bottom spacer is added after whichever branch ran, so every state ends with
                // 24dp of space.
                item(key = "bottom_space") {
                    Spacer(Modifier.height(24.dp))
                }
            }
        },
    )
}


// Item renderer for the comment list, which picks the right row for each kind of list item.
// Comments and replies whose id is in removeItemPool are hidden with an animation.
@Composable
private fun LazyItemScope.CommentsListItem(
    items: LazyPagingItems<CommentListItem>,
    scope: ColumnScope,
    removeItemPool: Set<Int>,
    commentLikeList: Map<Int, Boolean>,
    onCommentLikeClick: (Int, Boolean) -> Unit,
    onCommentReplyClick: (CommentItemUi) -> Unit,
    onCommentDelete: (Int) -> Unit,
    loadReplies: (Int) -> Unit,
    index: Int
) {
    // Unlike peek, indexing the paging items marks this position as accessed, which lets paging
    // load further pages as the user scrolls.
    when (val item = items[index]) {

        is CommentListItem.Comment -> {
            // A hidden comment animates out but keeps its slot and key in the list. The id check
            // is made only against removeItemPool.
            scope.AnimatedVisibility(
                !removeItemPool.contains(item.ui.id),
            ) {
                // A locally toggled like overrides the state loaded with the comment
                val liked = commentLikeList[item.ui.id] ?: item.isLiked

                CommentItemScreen(
                    item = item.ui,
                    liked,
                    onLike = onCommentLikeClick,
                    onDelete = onCommentDelete,
                    onReply = onCommentReplyClick,
                )
            }
        }

        is CommentListItem.Reply -> {
            scope.AnimatedVisibility(
                !removeItemPool.contains(item.ui.id),
            ) {
                // Replies are indented on both sides to set them apart from the top-level
                // comments.
                Box(
                    modifier = Modifier.padding(
                        start = 34.dp,
                        end = 48.dp,
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    CommentReplyItemScreen(
                        item.ui,
                        onCommentDelete,
                    )
                }
            }
        }


        is CommentListItem.ReplyState -> {
            // The reply-state row is not checked against removeItemPool, so it stays visible even
            // after its parent comment is hidden.
            Box(
                modifier = Modifier.padding(
                    end = 48.dp,
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // Tapping the row asks for replies under item.parentId, the same parent id used in
                // this row's key.
                CommentReplyStateScreen(
                    item.isLoading,
                    item.buttonText,
                    { loadReplies(item.parentId) }
                )
            }
        }

        is CommentListItem.TopPendingComment -> {
            // Pending top comments render like loaded comments, with the same hide animation and
            // like override.
            scope.AnimatedVisibility(
                !removeItemPool.contains(item.ui.id),
            ) {
                // An entry in commentLikeList wins over item.isLiked, even when that entry is
                // false.
                val liked = commentLikeList[item.ui.id] ?: item.isLiked

                CommentItemScreen(
                    item = item.ui,
                    liked,
                    onLike = onCommentLikeClick,
                    onDelete = onCommentDelete,
                    onReply = onCommentReplyClick,
                )
            }
        }

        // A placeholder whose page has not loaded yet renders nothing.
        null -> Unit
    }
}



/**
 * Applies the light theme around empty content.
 */
@Composable
@Preview
private fun Preview() {
    GarmetixTheme(ThemeMode.LIGHT) {
    }
}
@Preview
@Composable
private fun PrevItem() { GarmetixTheme {  } }

// Exposes a fixed list as paging items, for previews.
@Composable
internal fun rememberFakePagingItems(list: List<CommentListItem>): LazyPagingItems<CommentListItem> {
    // remember keeps the same flow across recompositions. It starts as empty paging data.
    val flow = remember { MutableStateFlow<PagingData<CommentListItem>>(PagingData.empty()) }
    // Keyed on list, so the flow gets new paging data only when the list changes. The first frame
    // still shows the empty data.
    LaunchedEffect(list) { flow.value = PagingData.from(list) }
    // Collecting the flow gives back paging items that update whenever the flow emits new data.
    return flow.collectAsLazyPagingItems()
}
