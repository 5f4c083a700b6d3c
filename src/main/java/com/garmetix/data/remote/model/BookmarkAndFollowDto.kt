/*
 * Identifies one target by a numeric type and an id.
 */
package com.garmetix.data.remote.model

data class BookmarkAndFollowDto(
    val targetType: Int,
    val targetId: Int,
)
