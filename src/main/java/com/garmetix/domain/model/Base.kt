package com.garmetix.domain.model

/**
 * transform runs only when obj is non-null. errorCode is not copied, so the result falls back to
 * 200.
 */
inline fun <T, D> BaseResponse<T>.toDomain(transform: (T) -> D): BaseResponse<D> =
    BaseResponse(
        status = this.status,
        message = this.message,
        obj = this.obj?.let(transform)
    )
