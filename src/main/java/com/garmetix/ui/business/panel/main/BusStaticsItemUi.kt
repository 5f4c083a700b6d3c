/*
 * One statistics series for the panel chart: title, icon URL, weekly integer values and line
 * colour.
 */
package com.garmetix.ui.business.panel.main

import androidx.compose.ui.graphics.Color

/**
 * Every field has a default, so an empty instance has no values and an Unspecified colour.
 */
data class BusStaticsItemUi(
    val title: String = "",
    val iconUrl: String = "",
    val weekStatics: List<Int> = emptyList(),
    val lineColor: Color = Color.Unspecified,
)
