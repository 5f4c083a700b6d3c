/*
 * One titled statistic with its icon URL and integer series in weekStatics.
 */
package com.garmetix.domain.model.business.panel

data class BusStaticsItem(
    val title: String,
    val iconUrl: String,
    val weekStatics: List<Int>
)
