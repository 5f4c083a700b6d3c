/*
 * Immutable state for a comment screen: login status, like changes and deleted ids, replies,
 * loading markers and cursors keyed by Int, plus the draft text, the comment being replied to, and
 * the send status.
 */
package com.garmetix.ui.comment

import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.business.panel.comments.CommentReplyUi

import kotlin.Pair

data class UiState(
    val isLogin: Boolean = false,
    val changedLikeIds: Map<Int, Boolean> = emptyMap(),
    val deletedIds: Set<Int> = emptySet(),

    val repliesMap: Map<Int, List<CommentReplyUi>> = emptyMap(),
    val loadingSet: Set<Int> = emptySet(),
    val cursors: Map<Int, Pair<Int, String>> = mutableMapOf(),

    val userAvatar: String = "",
    val userComment: String = "",
    val replyingComment: CommentItemUi? = null,
    val isSendingComment: Boolean = false,
    val isSendingCommentFailMessage: String? = null


)
