/*
 * Holds a post's like and comment counts as plain integers.
 */
package com.garmetix.domain.model

data class PostStatic(
    val likeCount    : Int,
    val commentCount : Int
)
