/*
 * Subcategory record shaped like a category but with no further subcategory nesting.
 */
package com.garmetix.domain.model.business

data class BusSubCatItem(
    val id: Int, val title: String, val icon: String, val catRequirements: List<BusCatRequirement>
)
