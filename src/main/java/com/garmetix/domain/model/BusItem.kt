/*
 * Holds the short form of a business shown in lists.
 */
package com.garmetix.domain.model

data class BusItem(
    val id: Int,
    val title: String,
    val desc: String,
    val cover: String,
    val catName: String,
    val distance: String,
    val rate: Double
)
