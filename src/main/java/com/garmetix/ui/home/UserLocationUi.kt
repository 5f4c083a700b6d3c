/*
 * Holds a user location's coordinates and region; notifActive starts true, everything else zero or
 * empty.
 */
package com.garmetix.ui.home

data class UserLocationUi(
    val id: Int = 0,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val regionId: Int = 0,
    val regionName: String = "",
    val savedName: String = "",
    val notifActive: Boolean = true
)
