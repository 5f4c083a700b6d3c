/*
 * Links a business's own entry id to a service id; icon, price and minutes are optional.
 */
package com.garmetix.domain.model.business.panel

data class MineServiceItem(
    val mineId: Int,
    val serviceId: Int,
    val title: String,
    val isActive: Boolean,
    val icon: String?,
    val price: Int?,
    val timeInMinute: Int?
)
