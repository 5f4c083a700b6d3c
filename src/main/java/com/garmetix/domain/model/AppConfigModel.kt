/*
 * Holds a Maintenance value together with a list of Market entries.
 */
package com.garmetix.domain.model

data class AppConfigModel(
    val maintenance: Maintenance,
    val markets: List<Market>
)
