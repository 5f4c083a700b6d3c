/*
 * Core business info: title, description, one category, and optional subcategory ids with titles.
 */
package com.garmetix.domain.model.business.panel

data class BusPrimaryData(
    val title: String,
    val desc: String,

    val catId: Int,
    val catTitle: String,

    val subCatIds: List<Int>?,
    val subCatTitles: List<String>?
)
