/*
 * Holds a title, icon string and id, each defaulted, with id set to -1.
 */
package com.garmetix.ui.home

data class CatItemUi(
    val title: String = "",
    val icon: String = "",
    val id: Int = -1,
)
