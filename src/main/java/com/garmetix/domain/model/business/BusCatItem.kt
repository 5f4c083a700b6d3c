/*
 * Category record bundling its own requirements with a list of subcategories.
 */
package com.garmetix.domain.model.business

data class BusCatItem(
    val id: Int, val title: String, val icon: String, val catRequirements: List<BusCatRequirement>, val subCats: List<BusSubCatItem>
)
