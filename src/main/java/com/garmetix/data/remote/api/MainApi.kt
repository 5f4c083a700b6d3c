/*
 * Fetches config.json, resolved against the Retrofit base URL, and parses it straight into
 * AppConfigModel.
 */
package com.garmetix.data.remote.api

import com.garmetix.domain.model.AppConfigModel
import retrofit2.http.GET

interface MainApi {
    @GET("config.json")
    suspend fun getAppConfig(): AppConfigModel
}
