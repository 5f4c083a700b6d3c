package com.garmetix.ui.business.panel.comments

/**
 * Every field has a default, so UiState() is the starting state; as a data class, copy() changes
 * single fields and keeps the rest.
 */
data class UiState(
    val isLoading: Boolean = false,
    val isLoadingFailedMessage: String? = null,
    val busAvatar: String = "",
    val summary: CommentsSummaryUi = CommentsSummaryUi(),
    val replyingCommentId: Int = -1,
    val reply: String = "",
    val sendingReply: Boolean = false, // for sending comment text to server
    val sendReplyFailedMessage: String? = null,
    val replies: Map<Int, CommentReplyUi> = emptyMap(),
    val loadingReplies: List<Int> =
        emptyList(), // store comment_id's that are fetching replies
    val deletingReplies: List<Int> = emptyList(), // store reply_id's that are deleting
    val deletedReplies: List<Int> = emptyList(), // store reply_id's that are deleted
)
