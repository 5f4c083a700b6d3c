/*
 * Holds the values entered across a multi-step business signup as one immutable, serializable
 * record; every field has a default, so an empty instance is valid.
 */
package com.garmetix.domain.model.business

import com.garmetix.ui.business.signup.BusSignupStep
import com.garmetix.ui.business.signup.BusinessType
import com.garmetix.ui.business.signup.DocumentUi
import kotlinx.serialization.Serializable

/**
 * Serialization skips logoPart, so a decoded draft always has a null logoPart and keeps only
 * logoPath; phones starts with one blank entry rather than none.
 */
@Serializable
data class BusSignupDraft(
    val step: BusSignupStep = BusSignupStep.Step1,
    val type: BusinessType = BusinessType.None,
    val title: String = "",
    val desc: String = "",
    @kotlinx.serialization.Transient
    val logoPart: okhttp3.MultipartBody.Part? = null,
    val logoPath: String = "",
    val catId: Int = -1,
    val subCatIds: List<Int> = emptyList(),
    val lat: Double? = null,
    val lng: Double? = null,
    val locName: String = "",
    val locId: Int = 0,
    val address: String = "",
    val phones: List<String> = listOf(""),
    val website: String = "",
    val instagram: String = "",
    val whatsapp: String = "",
    val telegram: String = "",
    val documents: List<DocumentUi> = emptyList(),
    val lastUpdated: Long = 0L
)
