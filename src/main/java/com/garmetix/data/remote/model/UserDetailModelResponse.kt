/*
 * Sits between the GraphQL data and the UI model, and only mobile is non-null.
 */
package com.garmetix.data.remote.model

data class UserDetailModelResponse(
    val busId: Int?,
    val mobile: String,
    val name: String?,
    val gender: String?,
    val avatar: String?
)
