/*
 * Carries an address edit with its coordinates and neighborhood id.
 */
package com.garmetix.data.remote.model

data class AddressUpdateRequestDto(
    val address: String,
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val neighborhoodId: Int
)
