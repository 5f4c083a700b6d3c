package com.garmetix.domain.model

/**
 * Location sent with the FCM token in FcmTokenDto.data.
 */
data class Data(
    val lat: Double,
    val lng: Double
)
