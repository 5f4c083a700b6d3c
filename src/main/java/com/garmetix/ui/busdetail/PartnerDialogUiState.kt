/*
 * Holds the partner dialog's state: login, loading with its failure message, loaded details,
 * comments tab, and the comment draft, rating and send status.
 */
package com.garmetix.ui.busdetail

data class PartnerDialogUiState(
	val isLogin: Boolean = false,
	val isLoading: Boolean = false,
	val isLoadingFailedMessage: String? = null,
	val data: BusDetailUi = BusDetailUi(),
	val isCommentsSelected: Boolean = false,
	val isWritingComment: Boolean = false,
	val comment: String = "",
	val rate: Int = 0,
	val isSendingComment: Boolean = false,
	val isSendingCommentFailMessage: String? = null,
)
