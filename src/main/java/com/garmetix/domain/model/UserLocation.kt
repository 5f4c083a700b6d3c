/*
 * Describes a saved user location, with id null and notifications on unless given.
 */
package com.garmetix.domain.model

data class UserLocation(
    val lat: Double?,
    val lng: Double?,
    val regionId: Int,
    val regionName: String,
    val savedName: String?,
    val id:Int?=null,
    val notifActive: Boolean = true,
)
