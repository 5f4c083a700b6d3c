/*
 * Pairs an id with a location and an address text, both of which may be null.
 */
package com.garmetix.domain.model.business.panel

import com.garmetix.domain.model.UserLocation

data class BusLocData(
    val id: Int,
    val loc: UserLocation?, val address: String?, )
