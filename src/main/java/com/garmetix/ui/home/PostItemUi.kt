/*
 * Holds one post's display state; every field has a default, so PostItemUi() yields an item with
 * id -1, unliked, unbookmarked, square cover, zero counts and no video, event or discount.
 */
package com.garmetix.ui.home

import com.garmetix.domain.model.PostVideoItem

data class PostItemUi(
    val bus: BusSummaryUi? = BusSummaryUi(),
    val id: Int = -1,
    val isBookmarked: Boolean = false,
    val isLiked: Boolean = false,
    val title: String = "",
    val desc: String = "",
    val date: String = "",
    val coverUrl: String = "",
    val coverAspectRatio: Float = 1f, // Fallback: square
    val video: PostVideoItem? = null,
    val statics: PostStaticUi = PostStaticUi(),
    val event: EventItemUi? = null,
    val discount: DiscountItemUi? = null,
)
