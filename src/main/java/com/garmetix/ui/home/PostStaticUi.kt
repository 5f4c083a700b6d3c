/*
 * Holds a post's like and comment counts, both starting at zero.
 */
package com.garmetix.ui.home

data class PostStaticUi(
    val likeCount: Int = 0,
    val commentCount: Int = 0,
)
