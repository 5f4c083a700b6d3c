/*
 * Holds a range preset with its main and comparison date bounds.
 */
package com.garmetix.ui.business.panel.stats

import java.time.LocalDate

data class RangeState(
    val preset: RangePreset,
    val from: LocalDate,
    val to: LocalDate,
    val compareFrom: LocalDate,
    val compareTo: LocalDate
)
