/*
 * Carries a comment's text, its target, and optional stars and parent comment.
 */
package com.garmetix.data.remote.mapper

data class CommentRequestDto(
    val content: String,
    val targetId: Int,
    val stars: Int?,
    val targetType: Int = 1,
    val parentCommentId: Int? = null
)
