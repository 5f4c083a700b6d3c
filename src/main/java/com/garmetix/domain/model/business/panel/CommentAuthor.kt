/*
 * Holds a comment author's name and avatar, and either may be null.
 */
package com.garmetix.domain.model.business.panel

data class CommentAuthor(
    val name: String?,
    val avatar: String?
)
