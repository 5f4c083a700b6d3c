/*
 * Immutable display fields for one push history row; every field has a default, so callers may set
 * only some.
 */
package com.garmetix.ui.business.panel.push

import androidx.compose.ui.graphics.Color

data class PushHistoryItemUi(
    val id: Int = 0,
    val statusId: Int = -1,
    val statusTitle: String = "",
    val statusColor: Color = Color.Unspecified,
    val title: String = "",
    val desc: String = "",
    val cover: String? = null,
    val date: String = "",
)
