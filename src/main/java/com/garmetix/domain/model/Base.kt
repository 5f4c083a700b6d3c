package com.garmetix.domain.model

/**
 * transform runs only when obj is non-null; status, message and errorCode are kept.
 */
inline fun <T, D> BaseResponse<T>.toDomain(transform: (T) -> D): BaseResponse<D> =
    BaseResponse(
        status = this.status,
        message = this.message,
        errorCode = this.errorCode,
        obj = this.obj?.let(transform)
    )
