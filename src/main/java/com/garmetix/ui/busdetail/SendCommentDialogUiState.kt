/*
 * State of the send-comment dialog: draft text, rating, sending flag and failure message.
 */
package com.garmetix.ui.busdetail

data class SendCommentDialogUiState(
	val isSending: Boolean = false,
	val isSendingFailedMessage: String? = null,
	val comment: String = "",
	val rate: Int = 0
)
