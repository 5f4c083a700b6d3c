/*
 * Holds one signup document's metadata and optional upload part as a serializable value.
 */
package com.garmetix.ui.business.signup

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import okhttp3.MultipartBody

/**
 * The part field is marked Transient, so it is never encoded, and a decoded copy always has part
 * null.
 */
@Serializable
data class DocumentUi(
    val id: Int = 0,
    val title: String = "",
    val desc: String = "",
    val isRequired: Boolean = false,
    val uriPath: String = "",
    val mimetype: String = "",
    val fieldName: String = "",
    @Transient val part: MultipartBody.Part? = null
)
