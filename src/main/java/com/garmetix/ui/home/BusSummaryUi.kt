/*
 * Holds summary display values; each field is defaulted, busId to -1 and isFollowed to false, with
 * distance as text.
 */
package com.garmetix.ui.home

data class BusSummaryUi(
    val busId: Int = -1,
    val avatar: String = "",
    val title: String = "",
    val catName: String = "",
    val catIcon: String = "",
    val isFollowed: Boolean = false,
    val distance: String = ""
)
