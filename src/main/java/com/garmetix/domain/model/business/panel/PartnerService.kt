/*
 * One selectable service, with price and duration left null when unset.
 */
package com.garmetix.domain.model.business.panel

data class PartnerService(
    val id: Int,
    val title: String,
    val isSelected: Boolean,
    val price: Int? = null,
    val duration: Int? = null
)
