/*
 * Generic result wrapper where errorCode defaults to 200 and payload obj to null.
 */
package com.garmetix.domain.model

data class BaseResponse<T>(
    val status: Boolean,
    val message: String? = "",
    val errorCode: Int? = 200,
    val obj: T? = null,
)
