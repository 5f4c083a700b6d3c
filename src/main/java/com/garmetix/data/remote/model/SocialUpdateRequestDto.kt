/*
 * Carries one social entry's id, type, value and primary flag for an update.
 */
package com.garmetix.data.remote.model

data class SocialUpdateRequestDto(
    val id: Int,
    val isPrimary: Boolean,
    val type: Int,
    val value: String
)
