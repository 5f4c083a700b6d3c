/*
 * Wraps suspend calls in Result and maps a false status flag or a thrown error to failure, while
 * letting coroutine cancellation propagate.
 */
package com.garmetix.utils

import com.garmetix.domain.model.BaseResponse
import kotlin.coroutines.cancellation.CancellationException

private const val MAX_RETRY = 1
private const val TOKEN_HEADER = "x-accesstoken"

suspend inline fun <T> safeApiCall(
    block: suspend () -> BaseResponse<T>
): Result<T?> {
    return try {

        val response = block()

        // A false status becomes a ServerException with the server's message, or a fixed text when
        // that message is null. Success may hold a null obj.
        if (response.status) {
            Result.success(response.obj)
        } else {
            Result.failure(
                ServerException(response.message ?: "خطای سیستمی")
            )
        }

    } catch (e: Throwable) {
        // Rethrowing keeps cancelled coroutines cancelled instead of reporting them as connection
        // failures.
        if (e is CancellationException) throw e
        logger("e111")
        e.printStackTrace()
        // The original error is replaced, so callers can only tell ServerException apart.
        Result.failure(
            Exception("عدم ارتباط با سرور")
        )
    }
}

suspend fun <T> handleOtherRequest(
    requestFunc: suspend () -> T
): Result<T> {

    return try {

        val response = requestFunc()

        Result.success(response)

    } catch (e: Exception) {
        if (e is CancellationException) throw e

        Result.failure(e)
    }
}
