/*
 * Carries a reply's content and target; parentCommentId may be null, and targetType defaults to 1.
 */
package com.garmetix.data.remote.model

data class BusPanelReplyRequestDto(
    val content: String,
    val targetId: Int,
    val parentCommentId: Int?,
    val targetType: Int = 1
)
