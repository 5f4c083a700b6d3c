/*
 * Describes one business document and its review state; only desc and rejectedError may be null.
 */
package com.garmetix.data.remote.model

data class BusDocument(
    val id: Int,
    val categoryRequirementId: Int,
    val title: String,
    val desc: String?,
    val isRequired: Boolean,
    val url: String,
    val isPending: Boolean,
    val isAccepted: Boolean,
    val mimetype: String,
    val rejectedError: String?
)
