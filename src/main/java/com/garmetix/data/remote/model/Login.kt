package com.garmetix.data.remote.model

import com.garmetix.domain.model.UserDataModel

/**
 * Reads only the first business; a null or empty list leaves busId and busAvatar null.
 * Gender ids other than 1 and 2 become empty.
 */
fun VerifyResponseDto.toDomain(mobile: String): UserDataModel {
    return UserDataModel(
        token = this.accessToken,
        busId = this.businesses.takeIf { it?.getOrNull(0) != null }?.getOrNull(0)?.id,
        busAvatar = this.businesses.takeIf { it?.getOrNull(0)?.logo != null }?.getOrNull(0)?.logo?.url,
        mobile = mobile,
        name = this.name,
        gender = if (this.gender?.id == 1) "مرد" else if (this.gender?.id == 2) "زن" else "",
        avatar = this.avatar?.url
    )
}
