/*
 * Domain model of one business post: text, UTC date, remote or local cover, video flag,
 * statistics, and optional discount and event data.
 */
package com.garmetix.domain.model.business.panel

import android.net.Uri
import com.garmetix.domain.model.PostStatic

data class BusPost(
    val id: Int?,
    val title: String,
    val desc: String?,
    val dateUtc: String,
    val coverUrl: String?,
    val coverUri: Uri? = null,
    val hasVideo: Boolean,
    val aspectRatio: Float?,
    val statics: PostStatic,
    val discountData: BusDiscountData?,
    val eventData: BusEventData?
)
