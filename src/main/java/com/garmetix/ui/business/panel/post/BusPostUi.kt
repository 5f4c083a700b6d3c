/*
 * UI model for one post in the panel list. The id is nullable, and the VM skips delete,
 * registered-user and edit lookups for posts without one.
 */
package com.garmetix.ui.business.panel.post

import android.net.Uri

data class BusPostUi(
    val id: Int? = null,
    val aspectRatio: Float = 16f / 9f,
    val title: String = "",
    val desc: String = "",
    val dateBeauty: String = "",          // UI-ready
    val dateUtc: String = "", // utc
    val coverUrl: String? = null,
    val coverUri: Uri? = null,
    val hasVideo: Boolean = false,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val discount: BusDiscountUi? = null,
    val event: BusEventUi? = null
)
