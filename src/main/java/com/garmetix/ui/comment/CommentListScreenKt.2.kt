package com.garmetix.ui.comment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

// Item renderer for the comment list, which picks the right row for each kind of list item.
// Comments and replies whose id is in removeItemPool are hidden with an animation.
@Composable
private fun LazyItemScope.CommentsListItem(
    items: LazyPagingItems<CommentListItem>,
    scope: ColumnScope,
    removeItemPool: Set<Int>,
    commentLikeList: Map<Int, Boolean>,
    onCommentLikeClick: (Int, Boolean) -> Unit,
    onCommentReplyClick: (Int) -> Unit,
    onNavigateComment: (Int) -> Unit,
    loadReplies: (Int) -> Unit,
    index: Int
) {
    // Indexing LazyPagingItems here can trigger loading of the next page, and it yields null while
    // that position is still a placeholder.
    when (val item = items[index]) {

        is CommentListItem.Comment -> {
            scope.AnimatedVisibility(
                !removeItemPool.contains(item.ui.id),
            ) {
                // A locally toggled like overrides the state loaded with the comment
                val liked = commentLikeList[item.ui.id] ?: item.isLiked

                CommentItemScreen(
                    ui = item.ui,
                    liked,
                    onLike = onCommentLikeClick,
                    onReply = onCommentReplyClick,
                    onOpen = onNavigateComment,
                )
            }
        }

        is CommentListItem.Reply -> {
            scope.AnimatedVisibility(
                !removeItemPool.contains(item.ui.id),
            ) {
                // The start padding indents replies under their parent comment, which has none.
                Box(
                    modifier = Modifier.padding(
                        start = 34.dp,
                        end = 48.dp,
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    CommentReplyItemScreen(
                        item.ui,
                        onCommentReplyClick,
                    )
                }
            }
        }


        is CommentListItem.ReplyState -> {
            // The reply-state row has no id and is not wrapped in AnimatedVisibility, so
            // removeItemPool never hides it.
            Box(
                modifier = Modifier.padding(
                    end = 48.dp,
                ),
                contentAlignment = Alignment.TopStart
            ) {
                CommentReplyStateScreen(
                    item.isLoading,
                    item.buttonText,
                    { loadReplies(item.parentId) }
                )
            }
        }

        is CommentListItem.TopPendingComment -> {
            // A pending top comment is hidden by the same removeItemPool check as a loaded one.
            scope.AnimatedVisibility(
                !removeItemPool.contains(item.ui.id),
            ) {
                // As with loaded comments, a local like toggle takes precedence over item.isLiked.
                val liked = commentLikeList[item.ui.id] ?: item.isLiked

                CommentItemScreen(
                    ui = item.ui,
                    liked,
                    onLike = onCommentLikeClick,
                    onReply = onCommentReplyClick,
                    onOpen = onNavigateComment,
                )
            }
        }

        // Placeholders render nothing, so the row stays empty until its page arrives.
        null -> Unit
    }
}
