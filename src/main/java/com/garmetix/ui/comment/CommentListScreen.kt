package com.garmetix.ui.comment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.garmetix.ui.business.panel.comments.CommentAuthorUi
import com.garmetix.ui.business.panel.comments.CommentItemUi

// Wires the view model's state and actions into CommentsList.
@Composable
fun CommentsScreen(  postId: Int,
                     isVisible: Boolean,
                     isSendCommentVisible: Boolean,
                     onDismiss: () -> Unit,
                     onDismissStarted: () -> Unit,
                     model: CommentsViewModel = hiltViewModel(),) {
    // Keyed on postId, so the model gets the id on first composition and again only when postId
    // changes, not on every recomposition.
    LaunchedEffect(postId) {
        model.setPostId(postId)
    }

    // Reading the state through a delegate means any change to the ui state recomposes this
    // screen, while the comment pages arrive separately through the paging flow.
    val state by model.ui.collectAsState()
    val comments = model.flatListFlow.collectAsLazyPagingItems()
    val replyingTo = state.replyingComment
    // Each callback is created once per view model instance, so recomposition hands CommentsList
    // the same function objects and only a new model replaces them.
    val toggleLike = remember(model) { model::toggleLike }
    val loadReplies = remember(model) { model::loadReplies }
    val onReplyClick = remember(model) { model::onReplyClick }
    val onReplyCancel = remember(model) { model::onReplyCancel }
    val onDelete = remember(model) { model::onDelete }
    val userCommentChange = remember(model) { model::onUserCommentChange }
    val sendComment = remember(model) { model::onSendComment }
    val changedLikedIds = state.changedLikeIds
    val userComment = state.userComment
    val userAvatar = state.userAvatar
    val sendingComment = state.isSendingComment
    val sendingFailMessage = state.isSendingCommentFailMessage
    val deletedCommentsId = state.deletedIds


    CommentsList(
        onDismiss = onDismiss,
        startDismiss = onDismissStarted,
        isVisible = isVisible,
        isSendCommentVisible = isSendCommentVisible,
        isSendingComment = sendingComment,
        isSendingCommentFailMessage = sendingFailMessage,
        items = comments,
        replyingTo = replyingTo,
        toggleLike = toggleLike,
        loadReplies = loadReplies,
        onReplyClick = onReplyClick,
        onDelete = onDelete,
        onReplyCancel = onReplyCancel,
        changedLikeIds = changedLikedIds,
        deletedIds = deletedCommentsId,
        userAvatar = userAvatar,
        userComment = userComment,
        onUserCommentChange = userCommentChange,
        onSendComment = sendComment,
    )
}
private val fakeList = listOf(
    CommentListItem.Comment(
        comment = CommentItemUi(
            user = CommentAuthorUi(
                name = "سارا کریمی"
            ),
            timeAgo = "۱ روز پیش",
            content = "نظر مفیدی بود ممنونم از شما ادمین عزیز",
            isDeletable = false,
        ), liked = true
    )

)
