/*
 * Holds one day's opening hours, with a closed flag and nullable time strings.
 */
package com.garmetix.data.remote.model

data class BusWorkTimeRequestItemDto(
    val id: Int?,
    val dayOfWeek: Int?,
    val isClosed: Boolean,
    val openTime: String?,
    val closeTime: String?
)
