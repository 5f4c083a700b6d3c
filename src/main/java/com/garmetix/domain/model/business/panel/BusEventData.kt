/*
 * Holds an event's UTC start and end strings, active flag, user count and optional capacity and
 * price.
 */
package com.garmetix.domain.model.business.panel

data class BusEventData(
    val startDateUtc: String,
    val endDateUtc: String,
    val isActive: Boolean,
    val users: Int,
    val capacity: Int?,
    val price: Int?,
    val isFree: Boolean
)
