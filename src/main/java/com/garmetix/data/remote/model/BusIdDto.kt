/*
 * Wraps a single integer id in its own object.
 */
package com.garmetix.data.remote.model

data class BusIdDto(
    val id: Int
)
