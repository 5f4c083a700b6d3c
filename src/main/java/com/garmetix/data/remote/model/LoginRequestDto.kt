package com.garmetix.data.remote.model

/**
 * The one field auth/sendOtp reads; same key as VerifyRequestDto.phoneNumber.
 */
data class LoginRequestDto(val phoneNumber: String)
