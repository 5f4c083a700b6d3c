/*
 * Plain service entry: numeric id, display title and optional icon reference.
 */
package com.garmetix.ui.business.panel.reserve

data class BookingService(
    val id: Int,
    val title: String,
    val icon: String?
)
