/*
 * Immutable UI row for one feature toggle; the defaults give an empty, disabled item.
 */
package com.garmetix.ui.business.panel.features

data class FeatureItemUi(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val iconUrl: String = "",
    val isEnabled: Boolean = false
)
