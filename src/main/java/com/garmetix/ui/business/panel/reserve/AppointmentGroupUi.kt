/*
 * Groups appointment items under one customer.
 */
package com.garmetix.ui.business.panel.reserve

data class AppointmentGroupUi(
    val customerName: String,
    val customerPhone: String,
    val customerAvatar: String?,
    val createdAgoLabel: String,
    val items: List<AppointmentItemUi>
) {
    /**
     * Recomputed on each read from name and phone, joined by a pipe.
     */
    val key: String get() = "$customerName|$customerPhone"
}
