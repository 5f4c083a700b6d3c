/*
 * Turns REST calls through Retrofit and GraphQL calls through Apollo into a BaseResponse instead
 * of an exception, except when the coroutine is cancelled. Both paths store a refreshed access
 * token from the "x-accesstoken" response header through authStore, and a 401 status logs the user
 * out through authStore. Failures carry a fixed user-facing message, and the injected singleton
 * shares one authStore across all callers.
 */
package com.garmetix.utils

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.network.http.HttpInfo
import com.garmetix.data.datastore.AuthStore
import com.garmetix.domain.model.BaseResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

@Singleton
class ApiExecutor @Inject constructor(
    private val authStore: AuthStore
) {

    suspend fun <T> runRest(
        retryCount: Int = 0,
        call: suspend () -> Response<BaseResponse<T>>
    ): BaseResponse<T> {

        // Callers passing a retryCount of 2 or more get an auth failure without call ever
        // running.
        if (retryCount > 1)
            return BaseResponse(false, "خطای احراز هویت")

        // Any exception thrown by call, other than a cancellation, becomes a failed BaseResponse
        // instead of propagating to the caller.
        val response = try {
            call()
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of reporting a
            // server failure.
            if (e is CancellationException) throw e
            logger("runRest -> exception: ${e.message}")
            return BaseResponse(false, "عدم ارتباط با سرور")
        }

        val body = response.body()

        if (response.isSuccessful) {
            // OkHttp looks up header names ignoring case, so any casing of the token header
            // matches.
            val newToken = response.headers()["x-accesstoken"]

            if (!newToken.isNullOrBlank()) {
                logger("runRest -> write new token")
                authStore.writeToken(newToken)
            }

            // A successful status with no parsed body still comes back as a failure.
            return body ?: BaseResponse(false, "عدم ارتباط با سرور")
        }

        if (response.code() == 401) {
            logger("runRest -> 401")
            authStore.logout()
            return BaseResponse(false, "لطفا مجددا وارد حساب کاربری خود شوید")
        }

        return body ?: BaseResponse(false, "عدم ارتباط با سرور")
    }

    suspend fun <T : Operation.Data, R> runApollo(
        call: suspend () -> ApolloResponse<T>,
        retryCount: Int = 0,
        map: (T) -> R?
    ): BaseResponse<R> {

        if (retryCount > 1)
            return BaseResponse(false, "خطای احراز هویت")

        val response = try {
            call()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logger("e333")
            e.printStackTrace()
            return BaseResponse(false, "عدم ارتباط با سرور")
        }
        // HttpInfo is only present when the HTTP transport ran; otherwise status is null and the
        // else branch returns a failure.
        val httpInfo = response.executionContext[HttpInfo.Key]


        val status = httpInfo?.statusCode


        // Only exactly 200 passes; for example 204 or a null status returns the connection
        // failure.
        when (status) {
            200 -> Unit
            401 -> {
                authStore.logout()
                return BaseResponse(false, "لطفا مجددا وارد حساب کاربری خود شوید")
            }

            else -> return BaseResponse(false, "عدم ارتباط با سرور")
        }


        // A 200 response that carries GraphQL errors returns the first error's message, which may
        // be null.
        if (response.hasErrors()) {
            val errorMessage = response.errors?.firstOrNull()?.message
            return BaseResponse(false, errorMessage)
        }


        val newToken = httpInfo?.headers?.firstOrNull { it.name.equals("x-accesstoken", true) }?.value


        if (!newToken.isNullOrBlank()) {
            authStore.writeToken(newToken)
        }


        // A null data value without errors is a failure and is never passed to map.
        val data = response.data
            ?: return BaseResponse(false, "خطای نامشخص")


        // map may return null, so a successful response can still hold a null obj.
        return BaseResponse(
            status = true,
            obj = map(data)
        )
    }
}
