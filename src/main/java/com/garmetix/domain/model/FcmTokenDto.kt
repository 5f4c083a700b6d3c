/*
 * Carries a token with its Data payload; platform defaults to 1 when not given.
 */
package com.garmetix.domain.model

data class FcmTokenDto(
    val data: Data,
    val platform: Int = 1,
    val token: String
)
