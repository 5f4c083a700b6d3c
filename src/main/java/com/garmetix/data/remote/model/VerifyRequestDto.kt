/*
 * Holds the code and phone number that are sent together in one verify request.
 */
package com.garmetix.data.remote.model

data class VerifyRequestDto(val code: String, val phoneNumber: String)
