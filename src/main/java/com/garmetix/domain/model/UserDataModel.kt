/*
 * Bundles a user's token and mobile number with optional name, gender, avatar and bus fields.
 */
package com.garmetix.domain.model

data class UserDataModel(
    val token: String, val busId: Int?, val busAvatar: String?,
    val mobile: String, val name: String?, val gender: String?, val avatar: String?
)
