/*
 * Holds one entry's id, title, rating and location name; logo and creation time may be null.
 */
package com.garmetix.domain.model

data class FollowingBusItem(
    val id: Int,
    val title: String,
    val logo: String?,
    val rating: Double,
    val locName: String,
    val createdAt: String?
)
