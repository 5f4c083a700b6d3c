/*
 * Holds one post with like and bookmark flags, text, date, optional cover and PostStatic counters.
 */
package com.garmetix.domain.model

/**
 * Bus, video, event and discount default to null, so each one is optional.
 */
data class PostItem(
    val bus            : BusSummary? = null,
    val id             : Int,
    val isBookmarked   : Boolean,
    val isLiked        : Boolean,
    val title          : String,
    val desc           : String,
    val date           : String,
    val coverUrl       : String?,
    val coverAspectRatio: Float,
    val video          : PostVideoItem? = null,
    val statics        : PostStatic,
    val event          : EventItem? = null,
    val discount       : DiscountItem? = null,
)
