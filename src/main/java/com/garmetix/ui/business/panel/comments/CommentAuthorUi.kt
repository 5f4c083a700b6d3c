/*
 * Holds a comment author's name and optional avatar, both defaulting to empty.
 */
package com.garmetix.ui.business.panel.comments

data class CommentAuthorUi(
    val name: String = "",
    val avatar: String? = null,
)
