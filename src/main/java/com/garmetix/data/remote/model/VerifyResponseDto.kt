/*
 * Verification result where the token, user id and name are required, while the avatar, gender and
 * businesses may be null.
 */
package com.garmetix.data.remote.model

data class VerifyResponseDto(
    val accessToken: String,
    val avatar: MediaDto?,
    val gender: IdNameDto?,
    val businesses: List<BusinessDto>?,
    val name: String,
    val userId: String
)
