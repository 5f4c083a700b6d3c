/*
 * Holds three non-null strings, iconUrl, title and desc, for one activity entry.
 */
package com.garmetix.domain.model.business.panel

data class BusActivityItem(
    val iconUrl: String,
    val title: String,
    val desc: String
)
