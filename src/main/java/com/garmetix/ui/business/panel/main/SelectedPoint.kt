/*
 * Names one chart point by its series key and its index within that series.
 */
package com.garmetix.ui.business.panel.main

data class SelectedPoint(
    val seriesKey: String,
    val pointIndex: Int,
)
