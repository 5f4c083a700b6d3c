/*
 * One reservation row; createdAt stays the raw timestamp string from the server.
 */
package com.garmetix.ui.user.reserves

data class ReserveItem(
    val id: Int,
    val desc: String,
    val createdAt: String,
    val status: ReserveStatus
)
