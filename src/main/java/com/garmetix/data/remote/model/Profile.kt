package com.garmetix.data.remote.model

import com.garmetix.graphql.GetUserDetailQuery
import com.garmetix.ui.user.profile.UserDataModelUi

fun UserDetailModelResponse.toUi(): UserDataModelUi {
    // The fallbacks mean the UI model gets no nulls. A missing name gets a fixed text, a missing
    // avatar or gender an empty string, and a missing business id becomes -1.
    return UserDataModelUi(
        name = name ?: "بدون نام",
        avatarUrl = avatar ?: "",
        mobile = mobile,
        gender = gender ?: "",
        busId = busId ?: -1
    )
}

fun GetUserDetailQuery.Data.toDomain(): UserDetailModelResponse? {
    // If the query returned no user object, the whole mapping yields null rather than a
    // half-filled response.
    val details = this.userDetails.obj ?: return null

    // Only the first business is read; a gender id other than 1 or 2, including null, gets no
    // label.
    return UserDetailModelResponse(
        busId = details.userBusinesses?.getOrNull(0)?.businessId?.toInt(),
        name = details.name,
        gender = when (details.gender?.id) {
            1 -> "مرد"
            2 -> "زن"
            else -> null
        },
        avatar = details.avatar?.url,
        mobile = details.userName ?: ""
    )
}
