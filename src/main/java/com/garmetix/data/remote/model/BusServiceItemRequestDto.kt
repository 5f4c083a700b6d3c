/*
 * Holds one service entry's id, service id, and optional duration and price.
 */
package com.garmetix.data.remote.model

data class BusServiceItemRequestDto(
    val id: Int,
    val serviceId: Int,
    val duration: Int?,
    val price: Int?
)
