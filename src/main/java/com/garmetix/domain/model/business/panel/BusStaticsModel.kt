/*
 * Statistics data: date labels in dates alongside the statistic series in statics.
 */
package com.garmetix.domain.model.business.panel

data class BusStaticsModel(
    val dates: List<String>,
    val statics: List<BusStaticsItem>
)
