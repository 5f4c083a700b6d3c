/*
 * Models a report reason as a tree, where children defaults to an empty list.
 */
package com.garmetix.domain.model

data class ReportReason(
    val id: Int,
    val title: String,
    val isSelectable: Boolean,
    val children: List<ReportReason> = emptyList(),
)
