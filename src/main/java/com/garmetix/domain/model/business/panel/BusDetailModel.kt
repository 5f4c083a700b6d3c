/*
 * Combines four nullable parts, BusPrimaryData, BusPhonesData, BusLocData and BusSocialData, so
 * any part may be absent.
 */
package com.garmetix.domain.model.business.panel

data class BusDetailModel(
    val primaryData: BusPrimaryData?,
    val phonesData: BusPhonesData?,
    val locData: BusLocData?,
    val socialData: BusSocialData?
)
