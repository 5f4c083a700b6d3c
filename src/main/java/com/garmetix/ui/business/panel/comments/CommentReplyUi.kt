/*
 * Holds one reply's display state. Unlike CommentAuthorUi, avatar and name here are non-null and
 * default to empty strings.
 */
package com.garmetix.ui.business.panel.comments

data class CommentReplyUi(
    val id: Int = 0,
    val date: String = "",
    val dateUtc: String = "",
    val message: String = "",
    val avatar: String = "",
    val name: String = "",
    val isPending: Boolean = false,
    val isAuthor: Boolean = false
)
