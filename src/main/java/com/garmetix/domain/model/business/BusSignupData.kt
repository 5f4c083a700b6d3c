/*
 * Gathers every field of a business signup into one value, from identity and category choices to
 * location, phones, social links and documents.
 */
package com.garmetix.domain.model.business

import com.garmetix.domain.model.UserLocation
import com.garmetix.ui.business.signup.DocumentUi
import okhttp3.MultipartBody

/**
 * Nullable fields may be absent. The logo is held both as a path and as a multipart upload part.
 */
data class BusSignupData(
    val type: Int,
    val title: String,
    val desc: String,
    val logoPath: String?,
    val logoPart: MultipartBody.Part?,
    val catId: Int,
    val subCatIds: List<Int>?,
    val loc: UserLocation,
    val address: String,
    val phones: List<String>,
    val website: String?,
    val instagram: String?,
    val whatsapp: String?,
    val telegram: String?,
    val documents: List<DocumentUi>?
)
