/*
 * One push history entry; its statusId selects a PushStatus color for display.
 */
package com.garmetix.domain.model.business.panel

data class PushHistoryItem(
    val id: Int,
    val statusId: Int,
    val statusTitle: String,
    val title: String,
    val desc: String,
    val cover: String?,
    val date: String
)
