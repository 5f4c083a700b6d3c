/*
 * Pairs a service id with its optional price and duration.
 */
package com.garmetix.domain.model.business.panel

data class PartnerServiceItemDto(
    val serviceId: Int,
    val price: Int?,
    val duration: Int?
)
