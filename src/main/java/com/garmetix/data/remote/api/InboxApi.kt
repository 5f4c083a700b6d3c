/*
 * Posts one inbox action; the return type is BaseResponse itself, not Response, so Retrofit throws
 * HttpException on a non-2xx status.
 */
package com.garmetix.data.remote.api

import com.garmetix.data.remote.mapper.InboxActionDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface InboxApi {
    @POST("inbox/inboxAction")
    suspend fun inboxAction(
        @Body request: InboxActionDto
    ): BaseResponse<Int?>
}
