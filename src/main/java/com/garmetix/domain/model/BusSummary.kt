/*
 * Immutable data holder for one summary entry, where only avatar may be null.
 */
package com.garmetix.domain.model

data class BusSummary(
    val busId: Int,
    val avatar: String?,
    val title: String,
    val catName: String,
    val catIcon: String,
    val distance: String,
    val isFollowed: Boolean
)
