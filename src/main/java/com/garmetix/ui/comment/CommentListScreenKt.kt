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
import com.garmetix.ui.components.Retry

/**
 * Builds the comment list body: exactly one of skeleton, refresh error, empty state or the paged
 * rows, then a bottom spacer that is always present.
 */
@Composable
private fun commentsListLambda1(
    listState: LazyListState,
    refreshLoading: Boolean,
    refreshError: Boolean,
    items: LazyPagingItems<CommentListItem>,
    isEmpty: Boolean,
    expandedReplies: Set<String>,
    replyQueries: Map<String, ReplyUi>,
    onReplyStateChange: (String, ReplyState) -> Unit,
    onToggleReplies: (String) -> Unit,
    onOpenOriginal: (String) -> Unit,
    onRetryReplies: (String) -> Unit,
    appendState: LoadState,
    scope: ColumnScope,
) {

    // The content lambda is remembered on every input, so the item list is rebuilt only when one
    // of them changes.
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
            expandedReplies,
            replyQueries,
            onReplyStateChange,
            onToggleReplies,
            onOpenOriginal,
            onRetryReplies,
            appendState,
        ) {
            {
                // Order matters: an active refresh wins over a refresh error, and both win over
                // the empty state.
                if (refreshLoading) {
                    item(key = "skeleton") {
                        CommentSkeleton()
                    }
                } else if (refreshError) {
                    item(key = "refresh_error") {
                        Retry(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp),
                            onClick = {
                                items.retry()
                            }
                        )
                    }
                } else if (isEmpty) {
                    item(key = "empty") {
                        EmptyComments()
                    }
                } else {
                    // Keys carry a type prefix so equal ids of different kinds never collide.
                    // Reply keys include the parent, so the same reply id under two parents stays
                    // distinct.
                    items(
                        count = items.itemCount,
                        key = { index ->
                            when (val item = items.peek(index)) {
                                is CommentListItem.Comment -> "c-${item.ui.id}"
                                is CommentListItem.TopPendingComment -> "t-${item.ui.id}"
                                is CommentListItem.Reply -> "r-${item.parentId}-${item.ui.id}"
                                is CommentListItem.ReplyState -> "rs-${item.parentId}"
                                // peek reads without triggering a page load. An unloaded slot has
                                // no id, so it is keyed by its index.
                                null -> "placeholder-$index"
                            }
                        },
                        contentType = { index ->
                            when (items.peek(index)) {
                                is CommentListItem.Comment -> ContentType.COMMENT
                                is CommentListItem.TopPendingComment -> ContentType.COMMENT
                                is CommentListItem.Reply -> ContentType.REPLY
                                is CommentListItem.ReplyState -> ContentType.REPLY_STATE
                                // Placeholders get their own content type, so their slots are not
                                // reused for loaded rows.
                                null -> ContentType.PLACEHOLDER
                            }
                        }
                    ) { index ->
                        commentsListLambda3(
                            items,
                            scope,
                            expandedReplies,
                            replyQueries,
                            onReplyStateChange,
                            onToggleReplies,
                            onOpenOriginal,
                            onRetryReplies,
                            index
                        )
                    }
                    // The append footer only shows when real rows are shown, never alongside the
                    // skeleton or the empty state.
                    when (appendState) {
                        is LoadState.Loading -> {
                            item(key = "append_loading") {
                                AppendLoading()
                            }
                        }

                        is LoadState.Error -> {
                            item(key = "append_error") {
                                Retry(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    onClick = {
                                        items.retry()
                                    },
                                )
                            }
                        }

                        else -> Unit
                    }
                }
                // Added in every state, so the last row always has room below it.
                item(key = "bottom_space") {
                    Spacer(Modifier.height(24.dp))
                }
            }
        },
    )
}
