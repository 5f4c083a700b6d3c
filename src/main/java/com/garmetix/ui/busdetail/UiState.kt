/*
 * Holds one immutable snapshot of a business detail screen: loading and follow flags, the detail
 * data, per-comment like changes and replies keyed by integer id, the selected tab and which
 * dialogs show.
 */
package com.garmetix.ui.busdetail

import com.garmetix.ui.business.panel.comments.CommentReplyUi

/**
 * Being a data class, updates are made by copy() with changed fields, and equality compares every
 * property, so two states with equal maps and lists count as equal.
 */
data class UiState(
    val isLogin: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingFailedMessage: String? = null,
    val isLoadingFollow: Boolean = false,
    val data: BusDetailUi = BusDetailUi(),
    val changedLikeCommentsIds: Map<Int, Boolean> = mapOf(),
    val isPostsSelected: Boolean = true,
    val replies: Map<Int, CommentReplyUi> = mapOf(),
    val loadingReplies: List<Int> = emptyList(),
    val isNewCommentDialogShowing: Boolean = false,
    val isPhonesDialogShowing: Boolean = false,
    val isReportDialogShowing: Boolean = false,
    val partnerIdDialogShowing: Int = -1,
    val partnerEmployeeIdShowing: Int = -1,
)
