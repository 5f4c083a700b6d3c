/*
 * UI model of one business, used both as a list row and as a map marker with its category icon.
 */
package com.garmetix.ui.buslist

data class BusListItemUi(
    val id: Int = -1,
    val title: String = "",
    val desc: String = "",
    val logo: String = "",
    val rate: Double = 0.0,
    val distance: String = "",
    val isOpen: Boolean? = null,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val catIconUrl: String? = null,
    val catId: Int = -1
)
