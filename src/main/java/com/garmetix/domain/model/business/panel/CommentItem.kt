/*
 * Describes one comment with its author, rating, date, like and pending flags, and an optional
 * reply of the same type.
 */
package com.garmetix.domain.model.business.panel

data class CommentItem(
    val id: Int,
    val hasReply: Boolean,
    val totalReplyCount: Int = 0,
    val author: CommentAuthor,
    val rate: Double,
    val date: String,
    val message: String,
    val reply: CommentItem?,
    val isAuthor: Boolean,
    val hasTopPending: Boolean = false,
    val isLiked: Boolean = false,
    val likeCount: Int = 0,
    val isPending: Boolean = false,
)
