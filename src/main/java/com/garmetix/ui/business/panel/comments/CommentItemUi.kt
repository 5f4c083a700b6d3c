/*
 * Holds one comment's display state: author, rating, message, like and pending flags, and at most
 * one nested reply. totalReplyCount is stored apart from reply, and every field has a default.
 */
package com.garmetix.ui.business.panel.comments

data class CommentItemUi(
    val id: Int = 0,
    val hasTopPending: Boolean = false,
    val author: CommentAuthorUi = CommentAuthorUi(),
    val rate: Double = 0.0,
    val date: String = "",
    val reply: CommentReplyUi? = null,
    val message: String = "",
    val totalReplyCount: Int = 0,
    val hasReply: Boolean = false,
    val isLiked: Boolean = false,
    val likeCount: Int = 0,
    val isPending: Boolean = false,
    val isAuthor: Boolean = false
)
