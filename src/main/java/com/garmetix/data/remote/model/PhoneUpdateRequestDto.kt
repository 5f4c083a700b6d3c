/*
 * Phone entry to update, with its id, primary flag and integer phone type.
 */
package com.garmetix.data.remote.model

data class PhoneUpdateRequestDto(
    val id: Int,
    val isPrimary: Boolean,
    val number: String,
    val phoneType: Int
)
