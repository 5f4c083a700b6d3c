/*
 * One feature entry with its type id, title, optional icon URL and enabled flag.
 */
package com.garmetix.domain.model.business.panel

data class BusFeatureItem(
    val id: Int,
    val featureTypeId: Int,
    val title: String,
    val iconUrl: String?,
    val isEnabled: Boolean
)
