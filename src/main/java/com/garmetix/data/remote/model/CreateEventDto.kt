/*
 * Holds a new event's details, with optional capacity and price, a paid flag, and start and expiry
 * strings.
 */
package com.garmetix.data.remote.model

data class CreateEventDto(
    val title: String,
    val description: String,
    val capacity: Int?,
    val price: Int?,
    val isPaid: Boolean,
    val eventStartAt: String,
    val eventExpireAt: String
)
