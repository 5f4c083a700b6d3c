/*
 * Holds display values for one item; every field has a default, id being -1, with distance kept as
 * text.
 */
package com.garmetix.ui.home

data class BusItemUi(
    val id: Int=-1,
    val title: String = "",
    val desc: String = "",
    val cover: String = "",
    val catName: String = "",
    val distance: String = "",
    val rate: Double = 0.0,
)
