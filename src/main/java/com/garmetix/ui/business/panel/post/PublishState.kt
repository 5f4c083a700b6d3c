/*
 * Holds an immutable snapshot of a post being composed: its text, at most one media item with its
 * upload flags, and discount and event details.
 */
package com.garmetix.ui.business.panel.post

import android.net.Uri
import okhttp3.MultipartBody

/**
 * With every default the form is empty and idle, and postId and fileId are null.
 */
data class PublishState(
    val postId: Int? = null,
    val sending: Boolean = false,
    val sendingErrorMsg: String? = null,

    val title: String = "",
    val desc: String = "",

    val mediaUri: Uri? = null,
    val mediaUrl: String? = null,
    val isUploadingOrRemovingMedia: Boolean = false,
    val isMediaUploaded: Boolean = false,
    val isVideo: Boolean = false,
    val mediaPart: MultipartBody.Part? = null,

    val discount: BusDiscountUi = BusDiscountUi(),
    val event: BusEventUi = BusEventUi(),

    val fileId: Int? = null,
)
