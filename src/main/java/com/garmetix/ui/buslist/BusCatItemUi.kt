/*
 * Plain UI model for a business category and the subcategories listed under it.
 */
package com.garmetix.ui.buslist

data class BusCatItemUi(
    val id: Int = -1,
    val title: String = "",
    val icon: String = "",
    val subCats: List<BusSubCatItemUi> = emptyList()
)
