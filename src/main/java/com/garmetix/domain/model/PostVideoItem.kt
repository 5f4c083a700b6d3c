/*
 * Holds a post video's url, poster image url and duration in milliseconds.
 */
package com.garmetix.domain.model

data class PostVideoItem(
    val url: String,
    val posterUrl: String,
    val durationMs: Long,
)
