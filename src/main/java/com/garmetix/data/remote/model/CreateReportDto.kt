/*
 * Report request; SerializedName makes Gson write the capitalized JSON keys Reason, TargetType and
 * TargetId.
 */
package com.garmetix.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateReportDto(
    @SerializedName("Reason")
    val reason: Int,

    @SerializedName("TargetType")
    val targetType: Int,

    @SerializedName("TargetId")
    val targetId: String
)
