/*
 * UI model of one subcategory chip; its default id is -2.
 */
package com.garmetix.ui.buslist

data class BusSubCatItemUi(
    val id: Int = -2,
    val title: String = "",
    val icon: String = ""
)
