/*
 * Holds the icon URL, title and description of one activity entry; each defaults to empty.
 */
package com.garmetix.ui.business.panel.main

data class BusActivityItemUi(
    val iconUrl: String = "",
    val title: String = "",
    val desc: String = "",
)
