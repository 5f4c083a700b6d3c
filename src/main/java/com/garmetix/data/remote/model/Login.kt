package com.garmetix.data.remote.model

import com.garmetix.domain.model.UserDataModel

/**
 * Reads only the first business; a null or empty list leaves businessId and businessPicture null.
 * Gender ids other than 1 and 2 become empty.
 */
fun VerifyResponseDto.toDomain(): UserDataModel {
    return UserDataModel(
        token = this.accessToken,
        businessId = this.businesses.takeIf { it?.getOrNull(0) != null }?.getOrNull(0)?.id,
        businessPicture = this.businesses.takeIf { it?.getOrNull(0)?.logo != null }?.getOrNull(0)?.logo?.url,
        businessCategory = "",
        currentUserName = this.name,
        currentUserGender = if (this.gender?.id == 1) "مرد" else if (this.gender?.id == 2) "زن" else "",
        currentUserAvatarUrl = this.avatar?.url
    )
}
