/*
 * Holds one category's id, title and icon, and whether it is followed.
 */
package com.garmetix.domain.model

data class FavCatItem(
    val id: Int,
    val title: String,
    val icon: String,
    val isFollowed: Boolean
)
