/*
 * Gathers a business's panel overview: active flag, optional alert, texts, category title,
 * subcategory ids, rating, comment count, logo, statistics, activities and partner and reservation
 * flags.
 */
package com.garmetix.domain.model.business.panel

data class BusOverviewModel(
    val id: Int,
    val isActive: Boolean,
    val alert: String?,
    val title: String,
    val desc: String,
    val catTitle: String,
    val subCatIds: List<Int> ,
    val rate: Double,
    val commentCount: Int,
    val logoUrl: String?,
    val statics: BusStaticsModel,
    val activities: List<BusActivityItem>,
    val canHasPartner: Boolean,
    val canReserve: Boolean,
)
