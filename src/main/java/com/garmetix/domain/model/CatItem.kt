package com.garmetix.domain.model

/* ****************************************
 * Categories; names for list
 * ****************************************
 */

data class CatItem(
    val title: String,
    val icon: String,
    val id: Int
)
